/*
 * Long-click handler for GlossyActivity (kind 0) and VUIActivity (any other kind). A non-empty
 * stored list opens a download prompt and consumes the click. An empty list leaves the click to
 * other handlers.
 */
package app.ui.callbacks;

import android.view.View;

import config.AppConstants;
import app.dispatch.CallbackHolder;
import app.dialogs.DialogHelper;
import app.handlers.BaseActivity;

import garrilor.app.activity.ui.GlossyActivity;
import garrilor.app.activity.ui.VUIActivity;

public final class GlossyConfirmLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final BaseActivity target;

    public GlossyConfirmLongClickListener(BaseActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                GlossyActivity glossyActivity = (GlossyActivity) this.target;
                // Kind 0 hands the prompt a GlossyExitAction, so an action callback from it runs
                // the exit/logout flow. A shown prompt consumes the long click.
                if (!glossyActivity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(glossyActivity, AppConstants.TV_KEY, new GlossyExitAction(glossyActivity));
                    return true;
                }
                return false;
            default:
                // The default branch checks MOVIE_KEY through apiClient and gives the prompt a
                // CallbackHolder built from 16 and the activity. The click counts as handled only
                // when the prompt is shown.
                VUIActivity vuiActivity = (VUIActivity) this.target;
                if (!vuiActivity.apiClient.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(vuiActivity, AppConstants.TV_KEY, new CallbackHolder(16, vuiActivity));
                    return true;
                }
                return false;
        }
    }
}
