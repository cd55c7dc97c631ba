/*
 * Routes a click to one of the cases 0 to 21, or to a default, chosen by the action code given at
 * construction, with each case reading target as the type it expects. Whoever builds the listener
 * must pair the code with the right target type, since every case casts target unchecked and a
 * mismatch throws ClassCastException on click. Most cases close the target activity or start
 * another one. Others check runtime permissions before opening a file chooser, hand a channel list
 * to the live player through static fields, open pickers and dialogs, or dismiss the shared dialog
 * kept by DialogHelper.
 */
package app.handlers;

import app.dispatch.ListenerAdapter;
import app.dialogs.DialogHelper;
import app.dialogs.DismissibleDialog;
import app.dialogs.SearchDialogController;
import app.dialogs.SortDialog;
import app.dialogs.ToastUtils;
import app.platform.AppUtils;
import androidx.core.content.ContextCompat;
import config.AppConstants;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import java.util.ArrayList;

import app.model.OptionItem;

import garrilor.app.activity.AddPlaylistActivity;
import garrilor.app.activity.CategoriesActivity;
import garrilor.app.activity.CredentialSyncErrorActivity;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.DialogActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.NetworkSpeedActivity;
import garrilor.app.activity.NotificationsWebActivity;
import garrilor.app.activity.ProfileActivity;
import garrilor.app.activity.SignInActivity;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.epg.EPGTwoActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.PlayerLocalActivity;
import garrilor.app.activity.setting.SettingFormatActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.setting.SettingMultiScreenActivity;
import garrilor.app.activity.setting.ScreenChangeListener;
import garrilor.app.activity.setting.SettingUIActivity;
import garrilor.app.activity.ui.LocalStorageActivity;

public final class ActivityClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick; any code outside 0 to 21 falls to the default case, which
     * treats target as a SortDialog.
     */
    public final int action;
    /**
     * Receiver of the action, cast in onClick to the activity, dialog or callback type that its
     * case needs.
     */
    public final Object target;

    public ActivityClickHandler(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Boolean boolValueOf;
        switch (this.action) {
            case 0:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) this.target;
                // Picks the permission by platform level: READ_MEDIA_AUDIO from API 33,
                // READ_EXTERNAL_STORAGE from 29 to 32, and WRITE_EXTERNAL_STORAGE below 29. A
                // check result other than 0 (granted) requests it with code 102 and sets the flag
                // false. For example, on API 30 without the grant, the request is made and this
                // click ends at the return below without opening the chooser.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.READ_MEDIA_AUDIO") != 0) {
                        addPlaylistActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, 102);
                        boolValueOf = java.lang.Boolean.FALSE;
                    } else {
                        boolValueOf = java.lang.Boolean.TRUE;
                    }
                } else {
                    int i2 = Build.VERSION.SDK_INT;
                    if (i2 >= 29) {
                        if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                            addPlaylistActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 102);
                            boolValueOf = java.lang.Boolean.FALSE;
                        } else {
                            boolValueOf = java.lang.Boolean.TRUE;
                        }
                    } else if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        addPlaylistActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                        boolValueOf = java.lang.Boolean.FALSE;
                    } else {
                        boolValueOf = java.lang.Boolean.TRUE;
                    }
                }
                if (!boolValueOf.booleanValue()) {
                    return;
                }
                // Resets the pick button background and clears the shown file name before a new
                // file is chosen.
                addPlaylistActivity.pickButton.setBackgroundResource(2131231072);
                addPlaylistActivity.fileNameField.setText("");
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("audio/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", AppUtils.audioMimeTypes);
                intent.addCategory("android.intent.category.OPENABLE");
                try {
                    // Request code 1 marks the answer in the activity's result callback as coming
                    // from this audio chooser.
                    addPlaylistActivity.startActivityForResult(Intent.createChooser(intent, addPlaylistActivity.getResources().getString(2131886528)), 1);
                } catch (ActivityNotFoundException unused) {
                    // If no app can handle the intent, the click ends with a toast rather than an
                    // uncaught exception.
                    ToastUtils.show(addPlaylistActivity, "Please install a File Manager or a File Explorer app.", 0);
                }
                break;
            case 1:
                ((CategoriesActivity) this.target).finish();
                break;
            case 2:
                ((CredentialSyncErrorActivity) this.target).finishAffinity();
                break;
            case 3:
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
                // Without favoriteStore there is no title to search by, so the click does nothing.
                if (detailsMovieActivity.favoriteStore != null) {
                    new SearchDialogController(detailsMovieActivity).showSearchDialog("Movies - " + detailsMovieActivity.favoriteStore.title);
                }
                break;
            case 4:
                ((DetailsSeriesActivity) this.target).finish();
                break;
            case 5:
                ((MovieActivity) this.target).finish();
                break;
            case 6:
                ((MultipleScreenActivity) this.target).selectScreen(102);
                break;
            case 7:
                ((NetworkSpeedActivity) this.target).finish();
                break;
            case 8:
                ((NotificationsWebActivity) this.target).finish();
                break;
            case 9:
                ((ProfileActivity) this.target).finish();
                break;
            case 10:
                SignInActivity signInActivity = (SignInActivity) this.target;
                Intent intent2 = new Intent(signInActivity, (Class<?>) UsersListActivity.class);
                // Opens the users list with an empty from extra, then finishes sign-in so it does
                // not stay under the new screen.
                intent2.setFlags(67108864);
                intent2.putExtra("from", "");
                signInActivity.startActivity(intent2);
                signInActivity.finish();
                break;
            case 11:
                EPGTwoActivity ePGTwoActivity = (EPGTwoActivity) this.target;
                try {
                    // With no channels nothing is started. Otherwise the selected index and the
                    // channels go to static fields in AppConstants, since the player intent
                    // carries no extras. The shared list is emptied and refilled rather than
                    // replaced, so anything holding that same list object sees the new channels.
                    if (!ePGTwoActivity.channels.isEmpty()) {
                        AppConstants.channelIndex = ePGTwoActivity.selectedIndex;
                        ArrayList arrayList = AppConstants.channelList;
                        if (!arrayList.isEmpty()) {
                            arrayList.clear();
                        }
                        arrayList.addAll(ePGTwoActivity.channels);
                        ePGTwoActivity.startActivity(new Intent(ePGTwoActivity, (Class<?>) PlayerLiveActivity.class));
                    }
                } catch (Exception e) {
                    // Any exception is printed and swallowed, so the click can end with no player
                    // and no message.
                    e.printStackTrace();
                }
                break;
            case 12:
                ((PlayerEpisodesActivity) this.target).onBackPressed();
                break;
            case 13:
                PlayerLocalActivity playerLocalActivity = (PlayerLocalActivity) this.target;
                // Video info is shown only when the player exists, is playing and reports a video
                // format; a paused player gets the same toast as a missing one.
                if (PlayerLocalActivity.player != null) {
                    if (playerLocalActivity.player.isPlaying() && PlayerLocalActivity.player.getVideoFormat() != null) {
                        // The playback controls are hidden before the info dialog is shown.
                        playerLocalActivity.playerView.hideController();
                        DialogHelper.showVideoInfo(playerLocalActivity, playerLocalActivity.player, false);
                        break;
                    } else {
                        ToastUtils.show(playerLocalActivity, playerLocalActivity.getString(2131886501), 0);
                        break;
                    }
                } else {
                    ToastUtils.show((PlayerLocalActivity) this.target, ((PlayerLocalActivity) this.target).getString(2131886501), 0);
                    break;
                }
            case 14:
                ((SettingFormatActivity) this.target).finish();
                break;
            case 15:
                SettingGeneralActivity settingGeneralActivity = (SettingGeneralActivity) this.target;
                ArrayList<OptionItem> arrayList2 = new ArrayList<>();
                arrayList2.add(new OptionItem(10, "10 Lists"));
                arrayList2.add(new OptionItem(20, "20 Lists"));
                arrayList2.add(new OptionItem(30, "30 Lists"));
                arrayList2.add(new OptionItem(40, "40 Lists"));
                arrayList2.add(new OptionItem(50, "50 Lists"));
                arrayList2.add(new OptionItem(55, "55 Lists"));
                // Offers page sizes from 10 to 55. The current choice is read from the movie_limit
                // preference, 20 when unset, and the pick is delivered to ListenerAdapter code 13.
                DialogHelper.showGridPicker(settingGeneralActivity, arrayList2, settingGeneralActivity.settingsStore.prefs.getInt("movie_limit", 20), settingGeneralActivity.getString(2131886529), new ListenerAdapter(13, settingGeneralActivity));
                break;
            case 16:
                SettingMultiScreenActivity settingMultiScreenActivity = (SettingMultiScreenActivity) this.target;
                // The chosen screen layout is reported to a ScreenChangeListener bound to this
                // settings activity.
                DialogHelper.showScreenPicker(settingMultiScreenActivity, new ScreenChangeListener(settingMultiScreenActivity));
                break;
            case 17:
                SettingUIActivity settingUIActivity = (SettingUIActivity) this.target;
                // Applies theme page 1 only when it is not already the current page, so repeated
                // clicks do nothing.
                if (settingUIActivity.themeEngine.getThemePage() != 1) {
                    settingUIActivity.applyTheme(java.lang.Boolean.TRUE, 1);
                }
                break;
            case 18:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                // Boolean.TRUE.equals treats a false and a null permission result alike, so the
                // video picker opens only on an explicit TRUE; its result returns with request
                // code 12.
                if (java.lang.Boolean.TRUE.equals(localStorageActivity.checkStoragePermission(2))) {
                    localStorageActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 12);
                }
                break;
            case 19:
                Dialog dialog = ((DismissibleDialog) this.target).dialog;
                // Dismisses only a dialog that exists and is showing, so a click after it has
                // closed does nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 20:
                // The shared DialogHelper dialog is closed before the activity finishes.
                DialogHelper.dismissDialog();
                ((DialogActivity) this.target).finish();
                break;
            case 21:
                // Same order as case 20, with the dismiss callback taking the place of finishing.
                DialogHelper.dismissDialog();
                ((DialogHelper.DismissCallback) this.target).onDismiss();
                break;
            // Any unmatched code clears the SortDialog selected flag.
            default:
                ((SortDialog) this.target).selected = java.lang.Boolean.FALSE;
                break;
        }
    }
}
