package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.dialogs.LivePlayerState;
import app.dialogs.SortDialog;
import app.dispatch.DispatchingAction;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.NotificationsActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.SignInDeviceActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.setting.SettingTimeFormatActivity;
import garrilor.app.activity.setting.SettingUIActivity;

/**
 * Handles clicks for many screens. The kind picks the branch, and target must be the type that
 * branch casts to.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                LiveTvActivity activity = (LiveTvActivity) target;
                new SortDialog(activity, 1, new DispatchingAction(11, activity));
                return;
            }
            case 5:
                openSearch((LiveTvActivity) target, "Live");
                return;
            case 6: {
                MovieActivity activity = (MovieActivity) target;
                new SortDialog(activity, 2, new DispatchingAction(12, activity));
                return;
            }
            case 8:
                ((NotificationsActivity) target).finish();
                return;
            case 9:
                openSearch((PlaylistMovieActivity) target, "MoviePlaylist");
                return;
            case 10:
                ((SignInDeviceActivity) target).fetchDeviceUser();
                return;
            case 12:
                ((PlayerLiveActivity) target).finish();
                return;
            case 16:
                ((SettingTimeFormatActivity) target).is24Hour = false;
                return;
            case 17: {
                SettingUIActivity activity = (SettingUIActivity) target;
                // Clicking the active theme does nothing.
                if (activity.themeEngine.getThemePage() != 2) {
                    activity.applyTheme(Boolean.TRUE, 2);
                }
                return;
            }
            default: {
                // Kind 21: the live player's channel list closes.
                Dialog dialog = ((LivePlayerState) target).dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /** SearchActivity searches the section that page names. */
    private static void openSearch(Activity activity, String page) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("page", page);
        activity.startActivity(intent);
    }
}
