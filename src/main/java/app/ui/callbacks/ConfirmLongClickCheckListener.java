/*
 * Long-click handler shared by three screens. The kind picks which activity type target is cast to
 * and which stored list is tested. A non-empty list opens a download prompt with a callback built
 * for that screen. The kind must match the activity passed in, or the first long click throws
 * ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;

import config.AppConstants;
import app.dialogs.DialogHelper;
import C1.s1_2;
import C1.Z0_2;
import app.handlers.BaseActivity;

import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.MovieUIActivity;

public final class ConfirmLongClickCheckListener implements View.OnLongClickListener {

    public final int kind;
    public final BaseActivity target;

    public ConfirmLongClickCheckListener(BaseActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 checks SERIES_KEY and the others check TV_KEY. The prompt category is always
        // TV_KEY. It appears only for a non-empty list.
        switch (kind) {
            case 0:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.target;
                if (!blackPantherActivity.settings.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    // Each branch builds its callback from the activity and its own fixed number,
                    // 21, 22 or 24; the prompt receives that object as its callback.
                    DialogHelper.showDownloadPrompt(blackPantherActivity, AppConstants.TV_KEY, new s1_2(21, blackPantherActivity));
                    return true;
                }
                // Without a prompt the event stays unconsumed.
                return false;
            case 1:
                ChristmasUIActivity christmasUIActivity = (ChristmasUIActivity) this.target;
                // ChristmasUIActivity reads its list through settingsPrefs, not settings, so each
                // branch uses the field name its own activity declares.
                if (!christmasUIActivity.settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(christmasUIActivity, AppConstants.TV_KEY, new Z0_2(22, christmasUIActivity));
                    return true;
                }
                return false;
            // Any kind other than 0 and 1 lands here, so the target must be a MovieUIActivity,
            // which reads its list through apiClient.
            default:
                MovieUIActivity movieUIActivity = (MovieUIActivity) this.target;
                if (!movieUIActivity.apiClient.getItems(AppConstants.TV_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(movieUIActivity, AppConstants.TV_KEY, new s1_2(24, movieUIActivity));
                    return true;
                }
                return false;
        }
    }
}
