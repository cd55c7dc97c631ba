package callbacks;

import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.SelectableListAdapter;
import app.handlers.SeriesEditorActionListener;
import garrilor.app.R;
import garrilor.app.activity.SeriesActivity;
import listener.CategoryListener;
import model.Category;

/**
 * Kind 4: SeriesActivity's series categories. Three fixed lists come first, so the first loaded
 * category sits at index 3, which is selected; picking a row selects its category.
 */
public final class ResultCallback implements CategoryListener, SelectableListAdapter.OnItemSelectedListener {

    public final int kind;
    public final SeriesActivity activity;

    public ResultCallback(int kind, SeriesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLoadStarted() {
        activity.progressDialog.show();
    }

    @Override
    public void onCategoriesLoaded(ArrayList categories, boolean success) {
        activity.progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (!success || categories.isEmpty()) {
            activity.updateEmptyState();
            return;
        }
        if (!activity.seriesItems.isEmpty()) {
            activity.seriesItems.clear();
        }
        activity.seriesItems.add(new Category("01", activity.getString(2131886314)));
        activity.seriesItems.add(new Category("02", activity.getString(2131886507)));
        activity.seriesItems.add(new Category("03", activity.getString(2131886508)));
        activity.seriesItems.addAll(categories);
        activity.categoryId = ((Category) categories.get(0)).id;
        activity.seriesAdapter = new SelectableListAdapter(activity, activity.seriesItems, this);
        activity.episodeList.setAdapter(activity.seriesAdapter);
        activity.seriesAdapter.setSelectedPosition(3);
        activity.selectedIndex = 3;
        activity.playOrPrompt();
        EditText search = activity.findViewById(R.id.search_bar);
        search.setOnEditorActionListener(new SeriesEditorActionListener(activity));
        search.addTextChangedListener(activity.searchWatcher);
    }

    @Override
    public void onItemSelected(int position) {
        if (activity.selectedIndex != position) {
            activity.selectCategory(position);
        }
    }
}
