/*
 * Loads a category list off the UI thread and binds it to a searchable list, for one of two
 * screens chosen by mode. Mode 0 fills a categories screen with live categories from its catalog.
 * Any other mode fills a catch-up screen with catch-up categories. onPreExecute shows the screen's
 * progress dialog. doInBackground appends into the activity's own list and may reverse it.
 * onPostExecute dismisses the dialog, installs the adapter and the search box listeners, and
 * refreshes the empty state. The background step writes directly into the activity's list, and
 * onPostExecute then reads that list on the UI thread.
 */
package app.handlers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;

import app.adapter.SearchableListAdapter;
import app.dispatch.ActionDispatcher2;
import app.dispatch.DispatchCallback;
import garrilor.app.R;
import garrilor.app.activity.CategoriesActivity;
import garrilor.app.activity.catchup.CatchUpActivity;

public final class ActivityDataLoadTask extends AsyncTask<String, String, String> {

    /**
     * Selects the activity type for every callback: 0 is CategoriesActivity, and anything else is
     * CatchUpActivity.
     */
    public final int mode;
    public final BaseActivity activity;

    public ActivityDataLoadTask(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                ((CategoriesActivity) activity).progressDialog.show();
                super.onPreExecute();
                break;
            default:
                ((CatchUpActivity) activity).d.show();
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final String doInBackground(String... strings) {
        switch (mode) {
            case 0:
                CategoriesActivity activity = (CategoriesActivity) this.activity;

                try {
                    // New categories are appended, not swapped in, so running the task twice on
                    // the same activity would list each category twice.
                    activity.categories.addAll(activity.categoryController.catalog.getCategories("catalog_live_category"));
                    // When the is_categories_order preference is true the list is reversed, so
                    // categories A, B, C display as C, B, A. An empty list skips the reversal.
                    if (!activity.categories.isEmpty() && Boolean.TRUE.equals(activity.categoryController.preferences.getBoolean("is_categories_order", false))) {
                        Collections.reverse(activity.categories);
                    }
                } catch (Exception ex) {
                    // A failure is only logged. Entries added before it stay in the list, and
                    // onPostExecute still runs.
                    ex.printStackTrace();
                }
                break;

            default:
                CatchUpActivity activity2 = (CatchUpActivity) this.activity;
                
                try {
                    activity2.items.addAll(activity2.helper.getCatchUpCategories());
                    if (!activity2.items.isEmpty() && Boolean.TRUE.equals(activity2.helper.preferences.getBoolean("is_categories_order", false))) {
                        Collections.reverse(activity2.items);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
        // The result is always null; onPostExecute decides only from the list contents.
        return null;
    }

    @Override
    public final void onPostExecute(String s) {
        switch (mode) {
            case 0:
                super.onPostExecute(s);

                CategoriesActivity activity = (CategoriesActivity) this.activity;
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the screen is on its way out.
                activity.progressDialog.dismiss();
                // A finishing activity gets no adapter or listeners.
                if (!activity.isFinishing()) {
                    if (!activity.categories.isEmpty()) {
                        // The adapter wraps the same list the background step filled; this mode
                        // passes true and ActionDispatcher2 with code 7.
                        activity.searchAdapter = new SearchableListAdapter(true, activity.categories, new ActionDispatcher2(7, activity));
                        activity.categoryList.setAdapter(activity.searchAdapter);
                        // The search box becomes visible only when there is data, and then gets an
                        // editor-action handler and the activity's text watcher.
                        EditText catchUpChannelsActivity = activity.findViewById(R.id.edt_search);
                        catchUpChannelsActivity.setVisibility(View.VISIBLE);
                        catchUpChannelsActivity.setOnEditorActionListener(new EditorActionHandler(activity, 0));
                        catchUpChannelsActivity.addTextChangedListener(activity.searchWatcher);
                        activity.updateEmptyState();
                    } else {
                        // The empty state is refreshed in both branches, so it reflects whether
                        // any categories arrived.
                        activity.updateEmptyState();
                    }
                }
                break;
            default:
                super.onPostExecute(s);

                CatchUpActivity activity2 = (CatchUpActivity) this.activity;
                activity2.d.dismiss();
                if (!activity2.isFinishing()) {
                    if (!activity2.items.isEmpty()) {
                        // Catch-up mode passes false to the adapter and uses DispatchCallback with
                        // code 10 instead of the categories dispatcher.
                        activity2.adapter = new SearchableListAdapter(false, activity2.items, new DispatchCallback(10, activity2));
                        activity2.recyclerView.setAdapter(activity2.adapter);

                        EditText searchEdt = activity2.findViewById(R.id.edt_search);
                        searchEdt.setVisibility(View.VISIBLE);
                        // MovieSearchListener mode 1 falls into its catch-up branch, which casts
                        // to CatchUpActivity to match this screen.
                        searchEdt.setOnEditorActionListener(new MovieSearchListener(activity2, 1));
                        searchEdt.addTextChangedListener(activity2.searchWatcher);
                        activity2.refreshEmptyState();
                    } else {
                        activity2.refreshEmptyState();
                    }
                }
                break;
        }
    }
}
