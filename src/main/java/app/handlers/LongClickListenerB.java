/*
 * Handles the other sections in the same way. When the section has saved items, a long press opens
 * the re-download prompt with that home's callback. Kind 1 casts to ChristmasUIActivity and checks
 * series; any other kind casts to GlossyActivity and checks movies.
 */
package app.handlers;

import android.view.View;

import app.dialogs.DialogHelper;
import app.dispatch.DispatchingAction;
import app.ui.callbacks.GlossyTask;
import config.AppConstants;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.GlossyActivity;

/**
 * Long press on a home section that holds data asks to download it again, as its refresh button
 * does: kind 1 ChristmasUIActivity's series, kind 2 GlossyActivity's movies.
 */
public final class LongClickListenerB implements View.OnLongClickListener {

    public final BaseActivity activity;
    public final int kind;

    public LongClickListenerB(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 1) {
            ChristmasUIActivity christmas = (ChristmasUIActivity) activity;
            if (!christmas.settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                DialogHelper.showDownloadPrompt(christmas, AppConstants.SERIES_KEY, new DispatchingAction(18, christmas));
                return true;
            }
            return false;
        }
        GlossyActivity glossy = (GlossyActivity) activity;
        if (!glossy.preferences.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
            // Returning true consumes the press once the prompt is shown. An empty movie list
            // returns false and shows nothing.
            DialogHelper.showDownloadPrompt(glossy, AppConstants.MOVIE_KEY, new GlossyTask(glossy, 0));
            return true;
        }
        return false;
    }
}
