/*
 * Handles a tap on the non-TV text of a SelectableListAdapter row. It first marks the row's
 * display position as selected, which redraws the list. It then finds the clicked category's index
 * in the unfiltered list by id and passes that index to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import model.Category;

public final class FilterSelectLabelClickListener implements View.OnClickListener {
    public final SelectableListAdapter adapter;
    public final int position;
    public final Category item;

    public FilterSelectLabelClickListener(SelectableListAdapter selectableListAdapter, int i, Category category) {
        this.adapter = selectableListAdapter;
        this.position = i;
        this.item = category;
    }

    @Override
    public final void onClick(View view) {
        adapter.setSelectedPosition(this.position);
        final Category item2 = item;
        final SelectableListAdapter.OnItemSelectedListener onItemSelectedListener = this.adapter.listener;
        final Category item3 = item2;
        final SelectableListAdapter.OnItemSelectedListener onItemSelectedListener2 = onItemSelectedListener;
        int i = -1;
        // The first id match wins; if none matches, the listener receives -1.
        for (int j = 0; j < adapter.allItems.size(); j++) {
            if (item3.id.equals(
                    adapter.allItems.get(j).id)) {
                i = j;
                break;
            }
        }

        onItemSelectedListener2.onItemSelected(i);
    }
}
