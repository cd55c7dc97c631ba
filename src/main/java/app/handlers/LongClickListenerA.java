/*
 * Turns a long press on a theme home's section into the re-download prompt for that section, but
 * only when the section already holds saved items. Kind 1 treats activity as ChristmasUIActivity
 * and any other kind as GlossyActivity. Each home gives the prompt its own follow-up callback.
 */
package app.handlers;

import android.view.View;

import C1.s1_2;
import app.dialogs.DialogHelper;
import app.dispatch.DispatchCallback;
import config.AppConstants;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.GlossyActivity;

/**
 * Long press on a home section that holds data asks to download it again, as its refresh button
 * does: kind 1 ChristmasUIActivity's movies, kind 2 GlossyActivity's live TV.
 */
public final class LongClickListenerA implements View.OnLongClickListener {

    public final BaseActivity activity;
    public final int kind;

    public LongClickListenerA(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 1) {
            ChristmasUIActivity christmas = (ChristmasUIActivity) activity;
            // An empty section returns false, so the long press is not consumed and no prompt
            // appears.
            if (!christmas.settingsPrefs.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                DialogHelper.showDownloadPrompt(christmas, AppConstants.MOVIE_KEY, new s1_2(22, christmas));
                return true;
            }
            return false;
        }
        GlossyActivity glossy = (GlossyActivity) activity;
        if (!glossy.preferences.getItems(AppConstants.TV_KEY).isEmpty()) {
            DialogHelper.showDownloadPrompt(glossy, AppConstants.TV_KEY, new DispatchCallback(13, glossy));
            return true;
        }
        return false;
    }
}
