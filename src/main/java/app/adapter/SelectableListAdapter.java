/*
 * Shows a filterable, single-selection list of categories with one text and indicator pair for TV
 * devices and another pair for other devices. Binding shows only the current device's pair and
 * attaches a click listener to each text. It colours and marks the row whose display position
 * equals selectedPosition. The click listeners set that position and report the category's index
 * in allItems. SelectableFilter narrows displayedItems by name and toggles autoFocus, so the
 * selected TV row takes focus only while no query is active.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.platform.AppUtils;

import model.Category;

import android.view.LayoutInflater;

public final class SelectableListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Category> allItems;

    public SelectableFilter filter;
    public List<Category> displayedItems;
    /**
     * Cleared by a non-empty query and set again by an empty one; it is read only when binding the
     * selected row on TV.
     */
    public Boolean autoFocus = true;
    /**
     * A position in displayedItems, or -1 for none. Filtering leaves it unchanged, and binding
     * compares it with each row's position in displayedItems.
     */
    public int selectedPosition = -1;

    public final OnItemSelectedListener listener;

    /**
     * Read once in the constructor; it decides which text view is visible and which indicator
     * shows the selection.
     */
    public final Boolean isTvDevice;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public static final class SelectableViewHolder extends RecyclerView.ViewHolder {
        public final TextView textA;
        public final View indicatorA;

        public final TextView textB;
        public final View indicatorB;

        public SelectableViewHolder(View itemView) {
            super(itemView);
            textA = (TextView) itemView.findViewById(2131362696);
            indicatorA = itemView.findViewById(2131362800);
            textB = (TextView) itemView.findViewById(2131362698);
            indicatorB = itemView.findViewById(2131362801);
        }
    }

    public SelectableListAdapter(Context context, List<Category> categories, OnItemSelectedListener listener) {
        this.context = context;
        displayedItems = categories;
        allItems = categories;
        this.listener = listener;
        isTvDevice = AppUtils.isTv(context);
    }

    @Override
    public final int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectableViewHolder holder = (SelectableViewHolder) viewHolder;
        Category category = displayedItems.get(position);

        // Exactly one of textA and textB is visible: textB on TV, textA elsewhere. Both still get
        // the name and a click listener.
        if (isTvDevice) {
            holder.textB.setVisibility(View.VISIBLE);
        } else {
            holder.textB.setVisibility(View.GONE);
        }
        if (!isTvDevice) {
            holder.textA.setVisibility(View.VISIBLE);
        } else {
            holder.textA.setVisibility(View.GONE);
        }

        TextView textA = holder.textA;
        TextView textB = holder.textB;
        textB.setText(category.name);
        textB.setOnClickListener(new FilterSelectRowClickListener(this, position, category));
        textA.setText(category.name);
        textA.setOnClickListener(new FilterSelectLabelClickListener(this, position, category));

        // The selected row gets the highlight colour on both texts but shows only the device's own
        // indicator. Every other row resets both colours and hides both indicators, which matters
        // because holders are reused.
        if (selectedPosition == position) {
            textA.setTextColor(ContextCompat.getColor(context, 2131099707));
            textB.setTextColor(ContextCompat.getColor(context, 2131099707));
            if (isTvDevice) {
                if (autoFocus) {
                    textB.requestFocus();
                }
                holder.indicatorA.setVisibility(View.GONE);
                holder.indicatorB.setVisibility(View.VISIBLE);
            } else {
                holder.indicatorA.setVisibility(View.VISIBLE);
                holder.indicatorB.setVisibility(View.GONE);
            }
        } else {
            textA.setTextColor(ContextCompat.getColor(context, 2131100760));
            holder.indicatorA.setVisibility(View.GONE);
            textB.setTextColor(ContextCompat.getColor(context, 2131100760));
            holder.indicatorB.setVisibility(View.GONE);
        }

    }

    public final Filter getFilter() {
        // Created on the first call and reused after that.
        if (filter == null) {
            filter = new SelectableFilter();
        }
        return filter;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged rebinds every row, so the old selection loses its highlight and the
        // new one may request focus on TV.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new SelectableViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(2131558618, parent, false)
        );
    }

    public final class SelectableFilter extends Filter {
        public SelectableFilter() {
        }

        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            final FilterResults results = new FilterResults();
            // The emptiness check uses the raw query, while matching lowercases both the query and
            // each name on every comparison.
            if (!charSequence.toString().isEmpty()) {
                ArrayList filteredList = new ArrayList();
                for (int i = 0; i < allItems.size(); i++) {
                    if (((Category) allItems.get(i)).name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(allItems.get(i));
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
                // autoFocus is set here during filtering and read at the next bind, which
                // publishResults triggers.
                autoFocus = false;
            } else {
                synchronized (this) {
                    // An empty query republishes allItems itself.
                    results.values = allItems;
                    results.count = allItems.size();
                }
                autoFocus = true;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            displayedItems = (ArrayList<Category>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
