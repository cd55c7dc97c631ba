/*
 * Shows channels in a RecyclerView: each row has a name, a logo loaded through Picasso and a click
 * listener. allItems is the full list and visibleItems the one shown. Both start as the same list
 * object, and filtering replaces only visibleItems. ChannelFilter narrows the list by a
 * case-insensitive name match and swaps the result in when it publishes. A click carries the row's
 * position in visibleItems, and ListClickListener maps it back into allItems by stream id.
 */
package app.ui;

import C1.s1_2;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.Channel;

import garrilor.app.R;

public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    public final ArrayList<Channel> allItems;
    public ArrayList<Channel> visibleItems;
    public ChannelFilter filter;
    public final s1_2 host;

    public ChannelAdapter(ArrayList<Channel> allItems, s1_2 host) {
        // Until a filter publishes, visibleItems is the very list allItems refers to, so positions
        // in both match.
        this.visibleItems = allItems;
        this.allItems = allItems;
        this.host = host;
    }

    @NonNull
    @Override
    public final ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_listitem,parent,false);
        return new ChannelViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        holder.title.setText(visibleItems.get(position).name);
        try {
            // Picasso rejects an empty path, so an empty logo becomes a non-empty string that
            // fails to load. A null logo is handled the same way as an empty one.
            String url = visibleItems.get(position).streamIcon == null || visibleItems.get(position).streamIcon.isEmpty() ? "null" : visibleItems.get(position).streamIcon;
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.image, null);
        }catch (Exception e){
            // A failure thrown while starting the load is only logged; the row still gets its
            // title and click listener.
            e.printStackTrace();
        }
        // Type 0 makes ListClickListener treat the target as this adapter; position indexes
        // visibleItems, not allItems.
        holder.row.setOnClickListener(new ListClickListener(position, 0, this));
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }
    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RelativeLayout row;
        public final ImageView image;
        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.category_name);
            row = itemView.findViewById(R.id.item_layout);
            image = itemView.findViewById(R.id.logo);
        }
    }

    public final class ChannelFilter extends Filter {

        @Override
        public final Filter.FilterResults performFiltering(CharSequence s) {

            // Both the query and each name are lowercased, so a query of "news" matches a channel
            // named "World News".
            String query = s.toString().toLowerCase();

            final FilterResults results = new FilterResults();
            // An empty query skips matching and hands back allItems itself, restoring the full
            // list.
            if(!query.toString().isEmpty()) {

                final ArrayList<Channel> list = new ArrayList<>();

                // Matches keep their order from allItems.
                for(int i=0, c = allItems.size();i<c;++i) {
                    if (allItems.get(i).name.toLowerCase().contains(query))
                        list.add(allItems.get(i));
                }
                results.values = list;
                results.count = list.size();
            } else { synchronized (this) {
                results.values = allItems;
                results.count = allItems.size();
            }}
            return results;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {

            // values is either a new list or allItems itself, so after an empty query visibleItems
            // again shares the full list.
            visibleItems = (ArrayList<Channel>) results.values;
            notifyDataSetChanged();
        }
    }
}
