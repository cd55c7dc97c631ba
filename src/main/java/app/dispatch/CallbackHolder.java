package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.api.ApiClient2;
import app.api.AppStorage;
import app.api.DatabaseHelper;
import app.dialogs.DialogHelper;
import app.dialogs.SortDialog;
import garrilor.app.R;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.ui.VUIActivity;

/**
 * A screen's callback; kind picks the screen. Kinds 7 (DetailsSeriesActivity), 9 (RadioActivity)
 * and 18 (the episodes dialog) only carry target for their adapters.
 */
public final class CallbackHolder implements SortDialog.SortListener, DialogHelper.KeyCallback,
        DialogHelper.ActionCallback, DialogHelper.CancelCallback {

    public final int kind;
    public final Object target;

    public CallbackHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 8: the sort changed, so FilterPlaylistActivity reloads its current category. */
    @Override
    public void onApply() {
        FilterPlaylistActivity activity = (FilterPlaylistActivity) target;
        activity.selectItem(activity.selectedIndex);
    }

    /** Kind 12: the live list size picked in SettingGeneralActivity. */
    @Override
    public void onKey(int value) {
        SettingGeneralActivity activity = (SettingGeneralActivity) target;
        SharedPreferences.Editor editor = activity.settingsStore.editor;
        editor.putInt("live_limit", value);
        editor.apply();
        activity.updateLimitTexts();
    }

    /** Kinds 13 and 15: logout confirmed on ChristmasUIActivity / HalloweenUIActivity, as C1.I_2 does it. */
    @Override
    public void onAction() {
        new C1.I_2(kind, target).onLogout();
    }

    /** Kind 16: VUIActivity's movies are downloaded again. */
    @Override
    public void onCancel() {
        ((VUIActivity) target).refreshMovieSection();
    }

    /**
     * Logs out as the homes do: with a session, the catalog, the app's tables and the session are
     * cleared and UsersListActivity opens on a new task; without one it just opens.
     */
    public static void logout(Activity activity, ApiClient2 prefs, DatabaseHelper database) {
        Intent intent = new Intent(activity, UsersListActivity.class);
        if (prefs.isLoggedIn()) {
            AppStorage storage = new AppStorage(activity);
            try {
                storage.clearUserData();
            } finally {
                storage.close();
            }
            database.clearAll();
            prefs.clearSession();
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK.
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logo_out_message), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
