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

/**
 * Long-click handler for three activity types chosen by kind. The target must match the kind, or
 * the cast fails.
 */
public final class ConfirmLongClickCheckListener implements View.OnLongClickListener {

    public final int kind;
    public final BaseActivity target;

    public ConfirmLongClickCheckListener(BaseActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 checks SERIES and the others check LIVE_TV. The prompt category is always
        // LIVE_TV. It appears only for a non-empty list.
        switch (kind) {
            case 0:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.target;
                if (!blackPantherActivity.settings.getItems(AppConstants.SERIES).isEmpty()) {
                    DialogHelper.showDownloadPrompt(blackPantherActivity, AppConstants.LIVE_TV, new s1_2(21, blackPantherActivity));
                }
                // Always false, whether or not a prompt was shown, so the event stays unconsumed.
                return false;
            case 1:
                ChristmasUIActivity christmasUIActivity = (ChristmasUIActivity) this.target;
                if (!christmasUIActivity.settingsPrefs.getItems(AppConstants.LIVE_TV).isEmpty()) {
                    DialogHelper.showDownloadPrompt(christmasUIActivity, AppConstants.LIVE_TV, new Z0_2(22, christmasUIActivity));
                }
                return false;
            default:
                MovieUIActivity movieUIActivity = (MovieUIActivity) this.target;
                if (!movieUIActivity.apiClient.getItems(AppConstants.LIVE_TV).isEmpty()) {
                    DialogHelper.showDownloadPrompt(movieUIActivity, AppConstants.LIVE_TV, new s1_2(24, movieUIActivity));
                }
                return false;
        }
    }
}
