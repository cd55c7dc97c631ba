/*
 * Shows a filterable list of categories by name, optionally with a fixed icon on each row.
 * allItems keeps the full list and displayedItems holds the current filter result; both start as
 * the same list. ListFilter swaps displayedItems for the subset whose names match. Each row's
 * click goes through an ActionClickListener of kind 0, which maps the displayed row back to its
 * index in allItems before calling the listener.
 */
package app.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.Category;

public final class SearchableListAdapter extends RecyclerView.Adapter {
    public final boolean showIcon;

    /**
     * Replaced by publishResults. Rows are bound from this list, so positions handed to click
     * listeners are positions in it.
     */
    public ArrayList displayedItems;
    public final ArrayList allItems;
    public ListFilter filter;
    public final OnItemSelectedListener listener;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final RelativeLayout container;
        public final ImageView iconView;

        public ItemViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(2131362695);
            this.container = (RelativeLayout) view.findViewById(2131362513);
            this.iconView = (ImageView) view.findViewById(2131362181);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public SearchableListAdapter(boolean z, ArrayList arrayList, OnItemSelectedListener listView) {
        this.showIcon = z;
        this.displayedItems = arrayList;
        this.allItems = arrayList;
        this.listener = listView;
    }

    @Override
    public final int getItemCount() {
        return this.displayedItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558617, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        String name = ((Category) displayedItems.get(i)).name;
        viewHolder.nameText.setText(name);
        if (showIcon) {
            viewHolder.iconView.setImageResource(2131231157);
        }
        // The listener gets the bound position, which is read against displayedItems at click
        // time.
        ActionClickListener clickHandler = new ActionClickListener(i, 0, this);
        viewHolder.container.setOnClickListener(clickHandler);
    }

    public final class ListFilter extends Filter {
        public ListFilter() {
        }

        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            // The query and each name are lowercased with the default locale, so matching is a
            // case-insensitive substring test. For the query ab, the names Abc and xAB both match.
            String sequence = charSequence.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            if (!sequence.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                int size = allItems.size();
                int i = 0;
                while (i < size) {
                    if (((Category) allItems.get(i)).name.toLowerCase().contains(sequence)) {
                        arrayList.add(allItems.get(i));
                    }
                    i++;
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            } else {
                // An empty query returns allItems itself, not a copy, so displayedItems becomes
                // the full list again.
                synchronized (this) {
                    List items = allItems;
                    filterResults.values = items;
                    filterResults.count = items.size();
                }
            }
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android's Filter calls publishResults on the UI thread, so the list swap and the
            // redraw both happen there.
            displayedItems = (ArrayList) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
