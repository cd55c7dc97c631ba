/*
 * A long-click listener that branches on kind. Kind 0 reloads the third player of a multi-screen
 * activity. The other kinds open a download prompt on a themed activity when its stored list for
 * the checked key has entries. The target must be the activity type its kind expects, because each
 * branch casts it without checking.
 */
package app.handlers;

import android.view.View;

import C1.s1_2;
import app.dispatch.DispatchingAction;
import config.AppConstants;
import app.dialogs.DialogHelper;
import app.ui.callbacks.BlackPantherExitAction;

import garrilor.app.R;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.OneUIActivity;

public final class ToggleLongClickListener implements View.OnLongClickListener {

    /**
     * Selects the onLongClick branch; values other than 0, 1 and 2 go to the default branch.
     */
    public final int kind;
    public final BaseActivity target;

    public ToggleLongClickListener(BaseActivity a, int i) {
        this.kind = i;
        this.target = a;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                MultipleScreenActivity myActivity = (MultipleScreenActivity) target;
                // Returning true consumes the long press whether or not the reload succeeds.
                myActivity.reloadPlayer(myActivity.thirdPlayer, myActivity.thirdLoadingView, myActivity.thirdErrorView, R.id.video_view_3, R.id.player_info_3, myActivity.thirdControlsView);
                return true;
            }
            case 1: {
                BlackPantherActivity myActivity2 = (BlackPantherActivity) target;
                if (!myActivity2.settings.getItems(AppConstants.TV_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(myActivity2, AppConstants.TV_KEY,
                            new BlackPantherExitAction(myActivity2));
                    return true;
                }
                // An empty list returns false, so the long press is not consumed and no prompt
                // appears.
                return false;
            }
            case 2: {
                HalloweenUIActivity myActivity3 = (HalloweenUIActivity) target;
                // This branch and the default one check the movie list but open the prompt with
                // the TV key.
                if (!myActivity3.preferences.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(myActivity3, AppConstants.TV_KEY,
                            new s1_2(23, myActivity3));
                    return true;
                }
                return false;
            }
            default: {
                OneUIActivity myActivity4 = (OneUIActivity) target;
                if (!myActivity4.apiClient.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(myActivity4, AppConstants.TV_KEY,
                            new DispatchingAction(20, myActivity4));
                    return true;
                }
                return false;
            }
        }
    }
}
