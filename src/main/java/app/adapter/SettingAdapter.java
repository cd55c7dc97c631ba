/*
 * Binds SettingItem entries into row_icon cells, with the layout's check mark hidden when each
 * holder is created. Each bind attaches a SettingClickListener built from this adapter, the row's
 * item and its position. Through those, a tap reaches the listener whose target is the settings
 * screen.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dispatch.DispatchingAction;
import android.view.LayoutInflater;
import garrilor.app.R;
import garrilor.app.activity.setting.SettingActivity;
import model.SettingItem;

/** The settings grid: icon and title, with the subtitle (the cache size) on a second line. */
public final class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    public final ArrayList<SettingItem> items;
    /** Its target is the SettingActivity that SettingClickListener acts on. */
    public final DispatchingAction listener;

    public SettingAdapter(SettingActivity activity, ArrayList<SettingItem> items, DispatchingAction listener) {
        this.items = items;
        this.listener = listener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_icon_title);
            // row_icon carries a check mark. It is hidden once per holder, and binding never shows
            // it again, so recycled rows stay without it.
            view.findViewById(R.id.iv_icon_check).setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettingItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        // The subtitle must not be null, or isEmpty throws. For example, title "Cache" with
        // subtitle "2 MB" shows as "Cache", a newline, then "2 MB". An empty subtitle shows only
        // "Cache".
        holder.title.setText(item.subtitle.isEmpty() ? item.title : item.title + "\n" + item.subtitle);
        // A new listener is made on every bind, so it always holds the item now shown in this row.
        holder.itemView.setOnClickListener(new SettingClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
