/*
 * Handles a tap on the TV text of a SelectableListAdapter row. The selected position is set first
 * so the highlight redraws. The category's index in allItems is then found by id and reported to
 * the adapter's listener.
 */
package app.adapter;

import android.view.View;

import model.Category;

public final class FilterSelectRowClickListener implements View.OnClickListener {
    public final SelectableListAdapter adapter;
    public final int position;
    public final Category item;

    public FilterSelectRowClickListener(SelectableListAdapter selectableListAdapter, int i, Category category) {
        this.adapter = selectableListAdapter;
        this.position = i;
        this.item = category;
    }

    @Override
    public final void onClick(View view) {
        adapter.setSelectedPosition(this.position);
        final Category adapterItem = item;
        final Category item1 = adapterItem;
        int i = -1;
        // position is the row's place in the displayed, possibly filtered, list, while i is its
        // place in allItems; i stays -1 when no id matches.
        for (int j = 0; j < adapter.allItems.size(); j++) {
            if (item1.id.equals(
                    adapter.allItems.get(j).id)) {
                i = j;
                break;
            }
        }
        final SelectableListAdapter.OnItemSelectedListener onItemSelectedListener = adapter.listener;
        onItemSelectedListener.onItemSelected(i);
    }
}
