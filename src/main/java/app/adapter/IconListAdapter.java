/*
 * Lists IconItem rows, each with a title, an icon drawn from a resource id, and a check mark that
 * appears only for selected items. Each row's click goes to a MenuClickListener given this
 * adapter, the holder and the value 1. The ActionDispatcher passed in is only stored in a public
 * field.
 */
package app.adapter;

import app.dispatch.ActionDispatcher;
import app.model.IconItem;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconListViewHolder> {

    /**
     * Kept by reference; a change to the selected flags shows up only once the affected rows are
     * rebound.
     */
    public final ArrayList<IconItem> items;
    public final ActionDispatcher listener;

    /** ViewHolder */

    public static final class IconListViewHolder extends RecyclerView.ViewHolder{
        public final TextView titleView;
        public final RelativeLayout itemLayout;
        public final ImageView iconView;
        public final ImageView checkMark;

        /**
         * All four views are looked up once, when the holder is created.
         */
        public IconListViewHolder(View v) {
            super(v);
            titleView = v.findViewById(2131362206);
            itemLayout = v.findViewById(2131362520);
            iconView = v.findViewById(2131362205);
            checkMark = v.findViewById(2131362214);
        }
    }

    public IconListAdapter(ArrayList<IconItem> items, ActionDispatcher listener){
        super();
        this.items       = items;
        this.listener    = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IconListViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).title);
        // A null selected flag counts as not selected.
        if (Boolean.TRUE.equals(items.get(position).selected)){
            // The check mark's visibility is set in both branches because a recycled row keeps its
            // previous state.
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.GONE);
        }
        // Any exception from setting the icon is logged, and the click listener is still attached.
        try {
            holder.iconView.setImageResource(items.get(position).icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The argument order here is adapter, holder, then kind.
        holder.itemLayout.setOnClickListener(new MenuClickListener(this, holder, 1));
    }

    @NonNull
    @Override
    public IconListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558628, parent, false);
        return new IconListViewHolder(itemView);
    }
}
