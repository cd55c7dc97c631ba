/*
 * Long-click handler for BlackPantherActivity, HalloweenUIActivity and OneUIActivity, chosen by
 * kind. Each branch reads one stored list through that activity's own settings object. When the
 * list has items, it opens a download prompt whose cancel callback reloads part of the same
 * screen.
 */
package app.ui.callbacks;

import android.view.View;

import config.AppConstants;
import app.dialogs.DialogHelper;
import app.handlers.BaseActivity;

import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.OneUIActivity;

public final class ConfirmLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final BaseActivity target;

    public ConfirmLongClickListener(BaseActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 checks MOVIE_KEY and the other kinds check SERIES_KEY. Every branch passes TV_KEY to
        // the prompt; a shown prompt consumes the long click, so no click follows it.
        switch (kind) {
            case 0:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.target;
                if (!blackPantherActivity.settings.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    // BlackPantherTask of kind 0 makes a cancelled prompt reload movies, the same
                    // list this branch checked.
                    DialogHelper.showDownloadPrompt(blackPantherActivity, AppConstants.TV_KEY, new BlackPantherTask(blackPantherActivity, 0));
                    return true;
                }
                // An empty list shows no prompt and leaves the long click unconsumed.
                return false;
            case 1:
                HalloweenUIActivity halloweenUIActivity = (HalloweenUIActivity) this.target;
                if (!halloweenUIActivity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    // HalloweenAltTask of kind 1 reloads series data on cancel, which matches the
                    // SERIES_KEY check above.
                    DialogHelper.showDownloadPrompt(halloweenUIActivity, AppConstants.TV_KEY, new HalloweenAltTask(halloweenUIActivity, 1));
                    return true;
                }
                return false;
            // Kinds other than 0 and 1 cast target to OneUIActivity, so the object passed in must
            // be one.
            default:
                OneUIActivity oneUIActivity = (OneUIActivity) this.target;
                if (!oneUIActivity.apiClient.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    // OneUITask of kind 0 makes a cancelled prompt reload series.
                    DialogHelper.showDownloadPrompt(oneUIActivity, AppConstants.TV_KEY, new OneUITask(oneUIActivity, 0));
                    return true;
                }
                return false;
        }
    }
}
