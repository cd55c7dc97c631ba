/*
 * A long-click listener whose kind picks both the target activity type and the action. Kind 0
 * reloads the second player of a multi-screen activity. Kinds 1 and 2, and any other value, open a
 * download prompt on a themed activity, but only when that activity's stored list for a key is not
 * empty. The target is cast to the type the kind expects, so a mismatched pair throws
 * ClassCastException on the long click.
 */
package app.handlers;

import android.view.View;

import app.dispatch.DispatchCallback;
import app.dispatch.DispatchingAction;
import config.AppConstants;
import app.dialogs.DialogHelper;
import app.ui.callbacks.OneUITask;

import garrilor.app.R;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.OneUIActivity;
import garrilor.app.activity.ui.VUIActivity;

public final class ThemeLongClickListener implements View.OnLongClickListener {

    /**
     * Chooses the branch in onLongClick; any value other than 0, 1 or 2 goes to the default
     * branch.
     */
    public final int kind;
    public final BaseActivity target;

    public ThemeLongClickListener(BaseActivity a, int i) {
        this.kind = i;
        this.target = a;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                MultipleScreenActivity myActivity = (MultipleScreenActivity) target;
                // Returning true consumes the long press, so the view's ordinary click handling
                // does not follow it.
                myActivity.reloadPlayer(myActivity.secondPlayer, myActivity.secondLoadingView, myActivity.secondErrorView, R.id.video_view_2, R.id.player_info_2, myActivity.secondControlsView);
                return true;
            }
            case 1: {
                HalloweenUIActivity myActivity2 = (HalloweenUIActivity) target;
                if (!myActivity2.preferences.getItems(AppConstants.TV_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(myActivity2, AppConstants.TV_KEY,
                            new DispatchingAction(19, myActivity2));
                    return true;
                }
                // Returning false when the list is empty leaves the long press unconsumed.
                return false;
            }
            case 2: {
                OneUIActivity myActivity4 = (OneUIActivity) target;
                if (!myActivity4.apiClient.getItems(AppConstants.TV_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(myActivity4, AppConstants.TV_KEY,
                            new OneUITask(myActivity4, 1));
                    return true;
                }
                return false;
            }
            // Here the emptiness check reads the series list, while the prompt is still opened
            // with the TV key.
            default: {
                VUIActivity myActivity5 = (VUIActivity) target;
                if (!myActivity5.apiClient.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(myActivity5, AppConstants.TV_KEY,
                            new DispatchCallback(16, myActivity5));
                    return true;
                }
                return false;
            }
        }
    }
}
