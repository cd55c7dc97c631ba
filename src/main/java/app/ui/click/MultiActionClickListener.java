/*
 * Carries out one click action picked by the action code, from closing dialogs and finishing
 * screens to starting activities, setting flags, driving media and date controls, and checking the
 * sign-in form. Shared state touched here includes the DialogHelper dialog and static AppConstants
 * fields such as the channel list, channel index and blacklist. Branches that close the shared
 * dialog keep a fixed order around their own step: codes 23 and 24 run the callback first and
 * dismiss after, while codes 21 and 22 dismiss first and then finish the activity. The sign-in
 * branch checks every field, focuses the last failing one, and starts a login task only when all
 * checks pass and the device is online.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.nemosofts.view.ToggleView;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import app.api.ApiClient;
import app.callback.TaskListener;
import config.AppConstants;
import app.dialogs.DialogHelper;
import app.dialogs.SortDialog;
import app.dialogs.DismissibleDialog;
import app.dialogs.ToastUtils;
import app.loader.XtreamLoginTask;
import model.Channel;
import model.AccountItem;
import device.DeviceType;
import app.platform.AppUtils;

import garrilor.app.R;
import garrilor.app.activity.AddPlaylistActivity;
import garrilor.app.activity.CredentialSyncErrorActivity;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.DialogActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.SignInActivity;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.WebActivity;
import garrilor.app.activity.catchup.CatchUpEpgActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.YouTubePlayerActivity;
import garrilor.app.activity.setting.SettingActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.setting.SettingMultiScreenActivity;
import garrilor.app.activity.setting.SettingTimeFormatActivity;
import garrilor.app.activity.setting.SettingUIActivity;

/**
 * Handles clicks for many screens. The action code picks the branch, and target must be the type
 * that branch casts to; a mismatch throws ClassCastException when clicked. Codes not listed fall
 * through to the default branch, which expects a SortDialog.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; codes 0 to 24 each have their own.
     */
    public final int action;
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the sign-in branch: it starts true, turns false only when a password is
        // present, and any later failing check sets it back to true.
        boolean alertErrors = true;
        switch (this.action) {
            case 23:
                ((DialogHelper.ClickCallback) this.target).onCancel();
                DialogHelper.dismissDialog();
                return;
            case 24:
                ((DialogHelper.OptionCallback) this.target).onSelected(5);
                DialogHelper.dismissDialog();
                return;
            case 11:
                ((PlayerEpisodesActivity) this.target).togglePlayPause();
                return;
            case 13:
                ToggleView.d((Context) this.target, view);
                return;
            case 20:
                Dialog dialog = ((DismissibleDialog) this.target).dialog;
                // Only a dialog that exists and is showing is dismissed; a null or hidden one
                // makes the click do nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 7:
                ((SearchActivity) this.target).finish();
                return;
            case 18:
                SettingUIActivity settingUIActivity = (SettingUIActivity) this.target;
                // Page 3 is applied only when it is not already current, so repeated clicks do
                // nothing once it is set.
                if (settingUIActivity.themeEngine.getThemePage() != 3) {
                    settingUIActivity.applyTheme(Boolean.TRUE, 3);
                    return;
                }
                return;
            case 19:
                com.google.android.material.datepicker.q_2 datePicker = (com.google.android.material.datepicker.q_2) this.target;
                datePicker.g1.setEnabled(datePicker.G().s());
                datePicker.e1.toggle();
                // T0 flips: 1 becomes 0 and any other value becomes 1, so 0 gives 1 and 2 also
                // gives 1.
                datePicker.T0 = datePicker.T0 != 1 ? 1 : 0;
                datePicker.L(datePicker.e1);
                datePicker.J();
                return;
            case 9:
                ((WebActivity) this.target).onBackPressed();
                return;
            case 2:
                CredentialSyncErrorActivity credentialSyncErrorActivity = (CredentialSyncErrorActivity) this.target;
                credentialSyncErrorActivity.getClass();
                Intent intent4 = new Intent(credentialSyncErrorActivity, LauncherActivity.class);
                // 335544320 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP;
                // LauncherActivity starts with both and this screen then finishes.
                intent4.setFlags(335544320);
                credentialSyncErrorActivity.startActivity(intent4);
                credentialSyncErrorActivity.finish();
                return;
            case 16:
                ((SettingMultiScreenActivity) this.target).onBackPressed();
                return;
            case 21:
                // The shared dialog closes before the activity finishes; code 22 does the same for
                // any Activity.
                DialogHelper.dismissDialog();
                ((DialogActivity) this.target).finish();
                return;
            case 22:
                DialogHelper.dismissDialog();
                ((Activity) this.target).finish();
                return;
            case 8:
                SignInActivity signInActivity = (SignInActivity) this.target;
                // Errors from an earlier attempt are cleared so only this run's checks show.
                signInActivity.usernameField.setError(null);
                signInActivity.passwordField.setError(null);
                signInActivity.hostField.setError(null);
                // 8 is View.GONE. With the form hidden, the server address comes from the selected
                // DNS entry, and the fixed portal address is used when that entry's url is empty.
                // selectedIndex must be a valid index into items.
                if (signInActivity.formLayout.getVisibility() == 8) {
                    if (((AccountItem) signInActivity.dnsAdapter.items.get(signInActivity.dnsAdapter.selectedIndex)).url.isEmpty()) {
                        signInActivity.portField.setText("https://portal.example");
                    } else {
                        signInActivity.portField.setText(((AccountItem) signInActivity.dnsAdapter.items.get(signInActivity.dnsAdapter.selectedIndex)).url);
                    }
                }
                // These copies are taken after the DNS step above and feed the checks below; the
                // login itself reads the fields again.
                String hostText = signInActivity.hostField.getText().toString();
                String usernameText = signInActivity.usernameField.getText().toString();
                String passwordText = signInActivity.passwordField.getText().toString();
                String portText = signInActivity.portField.getText().toString();
                View view2 = null;
                // An empty password fails; a present one sets alertErrors to false, so the later
                // checks start from a passing state.
                if (TextUtils.isEmpty(passwordText)) {
                    signInActivity.passwordField.setError(AppUtils.formatError(signInActivity.getString(R.string.error_invalid_user)));
                    view2 = signInActivity.passwordField;
                } else {
                    alertErrors = false;
                }
                if (!TextUtils.isEmpty(passwordText) && passwordText.isEmpty()) {
                    signInActivity.passwordField.setError(AppUtils.formatError(signInActivity.getString(R.string.field_cannot_be_empty)));
                    view2 = signInActivity.passwordField;
                    alertErrors = true;
                }
                // A password ending in a space is rejected, e.g. "secret " fails while "secret"
                // passes.
                if (signInActivity.passwordField.getText().toString().endsWith(" ")) {
                    signInActivity.passwordField.setError(AppUtils.formatError(signInActivity.getString(R.string.field_cannot_end_with_space)));
                    view2 = signInActivity.passwordField;
                    alertErrors = true;
                }
                // An empty user name fails; with a name but no host, the host field is filled from
                // the user name, though hostText keeps its empty copy.
                if (TextUtils.isEmpty(usernameText)) {
                    signInActivity.usernameField.setError(AppUtils.formatError(signInActivity.getString(R.string.error_invalid_user)));
                    view2 = signInActivity.usernameField;
                    alertErrors = true;
                } else if (TextUtils.isEmpty(hostText)) {
                    signInActivity.hostField.setText(signInActivity.usernameField.getText().toString());
                }
                // An empty server address fails; this can only happen while the form is shown,
                // since the DNS step always writes a non-empty address.
                if (TextUtils.isEmpty(portText)) {
                    signInActivity.portField.setError(AppUtils.formatError(signInActivity.getString(R.string.error_invalid_user)));
                    view2 = signInActivity.portField;
                    alertErrors = true;
                }
                // A server address matching any blacklisted entry blocks the sign in
                if (!AppConstants.blacklist.isEmpty()) {
                    for (int index = 0; index < AppConstants.blacklist.size(); index++) {
                        if (signInActivity.portField.getText().toString().contains(((AccountItem) AppConstants.blacklist.get(index)).url)) {
                            ToastUtils.show(signInActivity, "Blacklist", 0);
                            alertErrors = true;
                            break;
                        }
                    }
                }
                // Focus goes to the last field that failed, checked in the order password, user
                // name, server address; a blacklist hit alone sets no field and moves no focus.
                if (alertErrors) {
                    if (view2 != null) {
                        view2.requestFocus();
                        return;
                    }
                    return;
                } else if (DeviceType.isOnline(signInActivity)) {
                    TaskListener loadingHandler = new TaskListener(5, signInActivity);
                    String port = signInActivity.portField.getText().toString();
                    String userInput = signInActivity.usernameField.getText().toString();
                    String passInput = signInActivity.passwordField.getText().toString();
                    signInActivity.dialogHelper.getClass();
                    // The server address is read again, so a DNS value written above is used, and
                    // an account is built from the user name and password; TaskListener code 5 on
                    // this activity is the task's listener.
                    new XtreamLoginTask(loadingHandler, port, ApiClient.createAccount(userInput, passInput)).execute(new String[0]);
                    return;
                } else {
                    ToastUtils.show(signInActivity, signInActivity.getString(R.string.error_internet_not_connected), 0);
                    return;
                }
            case 15:
                ((SettingGeneralActivity) this.target).finish();
                return;
            case 1:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) this.target;
                addPlaylistActivity.getClass();
                Intent intent = new Intent(addPlaylistActivity, UsersListActivity.class);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP: an existing UsersListActivity is brought
                // forward with the screens above it closed, then this one finishes.
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                addPlaylistActivity.startActivity(intent);
                addPlaylistActivity.finish();
                return;
            case 6:
                MovieActivity movieActivity = (MovieActivity) this.target;
                movieActivity.getClass();
                Intent intent2 = new Intent(movieActivity, SearchActivity.class);
                intent2.putExtra("page", "Movie");
                // Unlike the navigation branches that finish, this screen stays open under the
                // search screen.
                movieActivity.startActivity(intent2);
                return;
            case 12:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.target;
                playerLiveActivity.getClass();
                Intent intent5 = new Intent(playerLiveActivity, MultipleScreenActivity.class);
                intent5.putExtra("is_player", true);
                // AppConstants.channelIndex must index AppConstants.channelList, otherwise this
                // throws before the new screen starts.
                intent5.putExtra("stream_id", ((Channel) AppConstants.channelList.get(AppConstants.channelIndex)).streamId);
                playerLiveActivity.startActivity(intent5);
                playerLiveActivity.finish();
                return;
            case 10:
                ((CatchUpEpgActivity) this.target).finish();
                return;
            case 14:
                ((SettingActivity) this.target).finish();
                return;
            case 17:
                ((SettingTimeFormatActivity) this.target).is24Hour = true;
                return;
            case 5:
                ((LiveTvActivity) this.target).finish();
                return;
            case 4:
                ((FilterPlaylistActivity) this.target).finish();
                return;
            case 3:
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
                // The trailer opens only while the info panel is GONE (8) and a non-empty trailer
                // is stored; otherwise the click does nothing.
                if (detailsMovieActivity.findViewById(R.id.nestedScrollView_info).getVisibility() != 8) {
                    return;
                }
                if (detailsMovieActivity.favoriteStore == null || detailsMovieActivity.favoriteStore.trailer.isEmpty()) {
                    return;
                }
                String urlYoutubeId = detailsMovieActivity.favoriteStore.trailer.contains("https://") ? AppUtils.extractYoutubeId(detailsMovieActivity.favoriteStore.trailer) : detailsMovieActivity.favoriteStore.trailer;
                Intent intent3 = new Intent(detailsMovieActivity, YouTubePlayerActivity.class);
                intent3.putExtra("stream_id", urlYoutubeId);
                detailsMovieActivity.startActivity(intent3);
                return;
            case 0:
                androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.a_2) this.target).this$0$;
                Player player = controlView.E0;
                // Does nothing unless a player exists and can take track selection parameters.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = controlView.E0.getTrackSelectionParameters();
                    // Removes every audio override and re-enables the audio track type, so audio
                    // choice falls back to the player's own track selection.
                    controlView.E0.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_AUDIO).setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build());
                    // Slot 1 of the track labels shows the "auto" string to match the change just
                    // applied, then the popup closes.
                    controlView.C.e[1] = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    controlView.H.dismiss();
                    return;
                }
                return;
            default:
                ((SortDialog) this.target).selected = Boolean.TRUE;
                return;
        }
    }
}
