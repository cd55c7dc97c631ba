package epg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.adapter.ClickHandler;
import app.dispatch.ActionDispatcher2;
import android.view.LayoutInflater;
import garrilor.app.R;
import garrilor.app.activity.epg.EPGOneActivity;
import model.Channel;

/** The channels of EPGOneActivity; a tap picks the channel whose programmes are shown. */
public final class EpgAdapter extends RecyclerView.Adapter {

    public final ArrayList<Channel> items;
    public final ActionDispatcher2 listener;
    /** The channel shown as picked. */
    public int selectedPosition;

    public EpgAdapter(EPGOneActivity activity, ArrayList<Channel> items, ActionDispatcher2 listener) {
        this.items = items;
        this.listener = listener;
    }

    public static final class ListViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout row;
        public final ImageView logo;
        public final TextView name;

        public ListViewHolder(View view) {
            super(view);
            row = view.findViewById(R.id.item_layout);
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.category_name);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_listitem, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHolder holder = (ListViewHolder) viewHolder;
        Channel channel = items.get(position);
        holder.name.setText(channel.name);
        holder.row.setSelected(position == selectedPosition);
        // Picasso rejects an empty path, so an empty logo is requested as "null" and fails.
        Picasso.get().load(channel.streamIcon.isEmpty() ? "null" : channel.streamIcon)
                .placeholder(R.drawable.placeholder).into(holder.logo, null);
        holder.row.setOnClickListener(new ClickHandler(this, 1, holder));
    }
}
