/*
 * A single Runnable serving many screens: kind picks both the target type and the step, and the
 * caller must pass the matching target or the cast throws. Kinds 6 and 9 swap views. Kind 7 builds
 * the filter list. Kinds 8, 10 and 12 set a flag on a list screen and load again. Kind 15 shows
 * the promo image. Any other kind opens MultipleScreenActivity from a PlaylistActivity. Each step
 * runs on the thread of the Handler that posted it.
 */
package tasks;

import android.content.Intent;
import android.view.View;

import app.api.AppStorage;
import app.adapter.SelectableListAdapter;
import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;
import app.handlers.LiveTvScrollListener;
import app.handlers.PlaylistMovieScrollListener;
import C1.s1_2;
import garrilor.app.R;
import garrilor.app.activity.AddSingleURLActivity;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.setting.SettingAutomationActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.PlaylistActivity;
import model.Category;

/** A step posted to a screen's Handler; kind picks the screen and the step. */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                AddSingleURLActivity activity = (AddSingleURLActivity) target;
                // The progress view shows and the media info hides, leaving the screen in its
                // fetching state.
                activity.findViewById(R.id.external_url_progress).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.media_info_layout).setVisibility(View.GONE);
                return;
            }
            case 7: {
                // The three fixed filters come first, so the first category sits at index 3.
                FilterActivity activity = (FilterActivity) target;
                activity.filterItems.add(new Category("01", activity.getString(R.string.tmdb_tv_series_on_air)));
                activity.filterItems.add(new Category("02", activity.getString(R.string.tmdb_tv_series_popular)));
                activity.filterItems.add(new Category("03", activity.getString(R.string.tmdb_tv_series_top_rated)));
                // The storage is closed as soon as the categories are read, before the adapter
                // exists, so the list must not depend on it afterwards.
                AppStorage storage = new AppStorage(activity);
                activity.filterItems.addAll(storage.catalog.getCategories("catalog_live_category"));
                storage.close();
                // The adapter gets the activity's own filterItems list, so later changes to that
                // list show after a notify.
                activity.adapter = new SelectableListAdapter(activity, activity.filterItems, new s1_2(10, activity));
                activity.filterList.setAdapter(activity.adapter);
                // With at least one category the first category at index 3 is selected; five
                // categories give size 8 and select 3. With only the three fixed filters, index 0
                // is selected.
                activity.selectItem(activity.filterItems.size() > 3 ? 3 : 0);
                return;
            }
            case 8: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) target;
                activity.isDone = Boolean.TRUE;
                activity.loadItems();
                return;
            }
            case 9: {
                SettingAutomationActivity activity = (SettingAutomationActivity) target;
                activity.findViewById(2131362752).setVisibility(View.VISIBLE);
                activity.findViewById(2131362463).setVisibility(View.GONE);
                ToastUtils.show(activity, "Save Data", 1);
                return;
            }
            case 10: {
                // Kinds 10 and 12 receive a scroll listener, not the activity, and reach the
                // activity through its field.
                LiveTvActivity activity = ((LiveTvScrollListener) target).activity;
                // Set before the call, so the flag is already true when fetchLiveStreams starts.
                activity.isRefreshing = Boolean.TRUE;
                activity.fetchLiveStreams();
                return;
            }
            case 12: {
                PlaylistMovieActivity activity = ((PlaylistMovieScrollListener) target).activity;
                activity.pendingFlag = Boolean.TRUE;
                activity.loadItems();
                return;
            }
            case 15: {
                ChristmasUIActivity activity = (ChristmasUIActivity) target;
                // A finishing activity is skipped, so no promo dialog opens over a closing screen.
                if (!activity.isFinishing()) {
                    DialogHelper.showPromoImage(activity);
                }
                return;
            }
            // Every kind without a case above lands here and needs a PlaylistActivity target.
            default: {
                PlaylistActivity activity = (PlaylistActivity) target;
                activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
            }
        }
    }
}
