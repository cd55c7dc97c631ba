/*
 * Dispatches a click to one of many behaviours chosen by the kind given at construction, acting on
 * a single target object whose expected type depends on that kind. The onClick switch casts target
 * to the class its branch needs, then reads or changes that object's fields and calls its methods:
 * player track settings, form validation and submission, download start, favourite toggling,
 * dialogs, screen navigation and finishing activities. Kinds 0 to 19 each have a branch, and any
 * other value falls to a fade toggle on a FadeViewHelper. The pairing of kind and target is fixed
 * for the listener's lifetime.
 */
package app.ui.click;

import C1.Z0_2;
import app.dispatch.CallbackHolder;
import app.dispatch.ListenerAdapter;
import app.dispatch.TaskRunnable;
import app.dialogs.DialogHelper;
import app.dialogs.SearchDialogController;
import app.dialogs.SortDialog;
import app.dialogs.ToastUtils;
import app.api.DatabaseHelper;
import app.platform.AppUtils;
import app.handlers.AddSingleUrlTask;
import app.model.CardItem;
import app.model.DownloadRequest;
import androidx.core.content.ContextCompat;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.FadeViewHelper;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.view.PlayPauseButton;

import garrilor.app.activity.AddSingleURLActivity;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.DialogActivity;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.PlaylistLiveTvActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.player.PlayerDownloadActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.setting.SettingAutomationActivity;
import garrilor.app.activity.setting.SettingFormatActivity;
import garrilor.app.activity.setting.SettingUIActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must match the runtime type of target, or the cast in that
     * branch throws ClassCastException when the view is clicked.
     */
    public final int kind;
    /**
     * Held as Object and cast afresh on every click, so it can be an activity, a callback, a
     * dialog controller or a helper, depending on kind.
     */
    public final Object target;

    public ActionClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind-17 listener around the cancel callback, so a click dismisses the dialog and
     * then calls onCancel.
     */
    public ActionClickListener2(DialogHelper.CancelCallback cancelCallback, String text) {
        this.kind = 17;
        this.target = cancelCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts at 1. Case 5 reads it as the SortDialog argument, and the default branch reads it
        // as the fade target after setting it to 0 when the helper is already shown.
        int i = 1;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.i_2) target).this$0$;
                Player player = controlView.E0;
                // The parameters change and the popup is dismissed only when E0 is non-null and
                // has COMMAND_SET_TRACK_SELECTION_PARAMETERS (29). Otherwise the click does nothing and the popup stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    // Track type 3 is Media3's text type, so this turns off text tracks. buildUpon
                    // keeps the rest of the current parameters.
                    controlView.E0.setTrackSelectionParameters(controlView.E0.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(3, true).build());
                    controlView.H.dismiss();
                    return;
                }
                return;
            case 1:
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) target;
                // Errors from an earlier click are cleared first, so only fields that are still
                // empty show one.
                addSingleURLActivity.urlField.setError(null);
                addSingleURLActivity.nameField.setError(null);
                String urlText = addSingleURLActivity.urlField.getText().toString();
                String nameText = addSingleURLActivity.nameField.getText().toString();
                View focusView = null;
                boolean hasError = false;
                if (TextUtils.isEmpty(urlText)) {
                    addSingleURLActivity.urlField.setError(AppUtils.formatError(addSingleURLActivity.getString(2131886207)));
                    focusView = addSingleURLActivity.urlField;
                    hasError = true;
                }
                // Both fields are checked without short-circuiting. When both are empty, both get
                // an error and focus lands on nameField because it is assigned last.
                if (TextUtils.isEmpty(nameText)) {
                    addSingleURLActivity.nameField.setError(AppUtils.formatError(addSingleURLActivity.getString(2131886207)));
                    focusView = addSingleURLActivity.nameField;
                    hasError = true;
                }
                if (hasError) {
                    focusView.requestFocus();
                    return;
                } else {
                    // Reached only when both fields are non-empty. The task receives the activity
                    // instance and an empty argument array.
                    new AddSingleUrlTask(addSingleURLActivity).execute(new String[0]);
                    return;
                }
            case 2:
                Boolean permitted = Boolean.TRUE;
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) target;
                // Without a TRUE result from the storage check the click ends here, and nothing
                // about the download is changed.
                if (!Boolean.TRUE.equals(detailsMovieActivity.checkStoragePermission())) {
                    detailsMovieActivity.checkStoragePermission();
                    return;
                }
                // A null downloadState ends the click, since the URL and extension below are read
                // from it.
                if (detailsMovieActivity.downloadState == null) {
                    return;
                }
                // An active download blocks a second one and only shows a short toast.
                if (detailsMovieActivity.downloadState.downloading) {
                    Toast.makeText(detailsMovieActivity, detailsMovieActivity.getResources().getString(2131886119), 0).show();
                    return;
                }
                // Notification permission is requested only on API 33 and later, and only when
                // AppUtils.isTv returns false. The request uses code 103, and this
                // click then ends without starting the download.
                if (!AppUtils.isTv(detailsMovieActivity) && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(detailsMovieActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    detailsMovieActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 103);
                    permitted = Boolean.FALSE;
                }
                if (Boolean.TRUE.equals(permitted)) {
                    // The download is queued only when isDownloaded returns FALSE for this stream
                    // id and converted extension. A TRUE result shows a toast instead, and a null
                    // result does neither.
                    if (Boolean.FALSE.equals(detailsMovieActivity.watchHistory.isDownloaded(detailsMovieActivity.streamId, AppUtils.convertExtension(detailsMovieActivity.downloadState.containerExtension)))) {
                        try {
                            // permitted is TRUE here, so this marks the download as running before
                            // the request is queued. A later click then takes the toast branch
                            // above.
                            detailsMovieActivity.downloadState.downloading = permitted;
                            // Builds the stream URL as server URL + "movie/" + encoded username +
                            // "/" + encoded password + "/" + stream id + "." + extension. For
                            // example, stream id 42 with extension mkv ends in "/42.mkv".
                            // Uri.encode keeps characters such as '/' in the credentials from
                            // splitting the path.
                            String str = detailsMovieActivity.sessionManager.getServerUrl() + "movie/" + Uri.encode(detailsMovieActivity.sessionManager.getUsername()) + "/" + Uri.encode(detailsMovieActivity.sessionManager.getPassword()) + "/" + detailsMovieActivity.streamId + "." + detailsMovieActivity.downloadState.containerExtension;
                            detailsMovieActivity.vodApi.addDownload(new DownloadRequest(detailsMovieActivity.streamName, detailsMovieActivity.streamId, detailsMovieActivity.streamIcon, str, AppUtils.convertExtension(detailsMovieActivity.downloadState.containerExtension)));
                            // A zero delay still defers the TaskRunnable to a later pass of the
                            // current looper, after this click handler returns.
                            new Handler().postDelayed(new TaskRunnable(10, detailsMovieActivity), 0L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(detailsMovieActivity, detailsMovieActivity.getResources().getString(2131886200), 0).show();
                    }
                }
                return;
            case 3:
                DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity) target;
                // Toggles membership of seriesId in the fav_series table and swaps the icon and
                // toast to match the new state.
                if (Boolean.TRUE.equals(detailsSeriesActivity.dbHelper.isFavorite("fav_series", detailsSeriesActivity.seriesId))) {
                    DatabaseHelper dbHelper = detailsSeriesActivity.dbHelper;
                    String seriesId = detailsSeriesActivity.seriesId;
                    try {
                        // The favourite check is repeated inside the try. If the delete throws,
                        // the exception is printed and the icon and toast still change.
                        if (Boolean.TRUE.equals(dbHelper.isFavorite("fav_series", seriesId))) {
                            dbHelper.db.delete("fav_series", "series_id=?", new String[]{seriesId});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    detailsSeriesActivity.favoriteIcon.setImageResource(2131231151);
                    Toast.makeText(detailsSeriesActivity, detailsSeriesActivity.getString(2131886312), 0).show();
                    return;
                } else {
                    // Adding stores a CardItem built from the series name, id, cover and rating.
                    detailsSeriesActivity.dbHelper.addRecent("fav_series", new CardItem(detailsSeriesActivity.seriesName, detailsSeriesActivity.seriesId, detailsSeriesActivity.seriesCover, detailsSeriesActivity.seriesRating), 0);
                    detailsSeriesActivity.favoriteIcon.setImageResource(2131231150);
                    Toast.makeText(detailsSeriesActivity, detailsSeriesActivity.getString(2131886313), 0).show();
                    return;
                }
            case 4:
                ((FilterActivity) target).finish();
                return;
            case 5:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) target;
                // i is still 1 here, so the dialog gets 1 as its second argument, while case 8
                // passes 3.
                new SortDialog(filterPlaylistActivity, i, new CallbackHolder(8, filterPlaylistActivity));
                return;
            case 6:
                ((MultipleScreenActivity) target).selectScreen(104);
                return;
            case 7:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) target;
                // The search screen is opened with the extra page set to LivePlaylist.
                Intent intent = new Intent(playlistLiveTvActivity, SearchActivity.class);
                intent.putExtra("page", "LivePlaylist");
                playlistLiveTvActivity.startActivity(intent);
                return;
            case 8:
                SeriesActivity seriesActivity = (SeriesActivity) target;
                new SortDialog(seriesActivity, 3, new ListenerAdapter(9, seriesActivity));
                return;
            case 9:
                // Cases 9 to 11 share one rule for three static player fields. Video info opens
                // only when the player exists, is playing and has a video format. Otherwise a
                // toast is shown.
                ExoPlayer downloadPlayer = PlayerDownloadActivity.player;
                PlayerDownloadActivity playerDownloadActivity = (PlayerDownloadActivity) target;
                if (downloadPlayer != null) {
                    if (downloadPlayer.isPlaying() && PlayerDownloadActivity.player.getVideoFormat() != null) {
                        playerDownloadActivity.playerView.hideController();
                        DialogHelper.showVideoInfo(playerDownloadActivity, PlayerDownloadActivity.player, false);
                        return;
                    }
                }
                ToastUtils.show(playerDownloadActivity, playerDownloadActivity.getString(2131886501), 0);
                return;
            case 10:
                ExoPlayer episodePlayer = PlayerEpisodesActivity.player;
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) target;
                if (episodePlayer != null) {
                    if (episodePlayer.isPlaying() && PlayerEpisodesActivity.player.getVideoFormat() != null) {
                        playerEpisodesActivity.playerView.hideController();
                        DialogHelper.showVideoInfo(playerEpisodesActivity, PlayerEpisodesActivity.player, false);
                        return;
                    }
                }
                ToastUtils.show(playerEpisodesActivity, playerEpisodesActivity.getString(2131886501), 0);
                return;
            case 11:
                ExoPlayer singleUrlPlayer = PlayerSingleURLActivity.player;
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) target;
                if (singleUrlPlayer != null) {
                    if (singleUrlPlayer.isPlaying() && PlayerSingleURLActivity.player.getVideoFormat() != null) {
                        playerSingleURLActivity.playerView.hideController();
                        DialogHelper.showVideoInfo(playerSingleURLActivity, PlayerSingleURLActivity.player, false);
                        return;
                    }
                }
                ToastUtils.show(playerSingleURLActivity, playerSingleURLActivity.getString(2131886501), 0);
                return;
            case 12:
                PlayPauseButton.a((Context) target, view);
                return;
            case 13:
                ((SettingAutomationActivity) target).finish();
                return;
            case 14:
                ((SettingFormatActivity) target).formatMode = 1;
                return;
            case 15:
                ((SettingUIActivity) target).finish();
                return;
            case 16:
                // The dialog is dismissed before the activity is called. The target must be a
                // Z0_2 whose own target is a DialogActivity.
                DialogHelper.dismissDialog();
                Z0_2 callbackAdapter = (Z0_2) target;
                ((DialogActivity) callbackAdapter.y).checkLoginAndNavigate();
                return;
            case 17:
                // The order is the reverse of case 18: here the dialog is dismissed before the
                // callback runs.
                DialogHelper.dismissDialog();
                ((DialogHelper.CancelCallback) target).onCancel();
                return;
            case 18:
                ((DialogHelper.OptionCallback) target).onSelected(1);
                DialogHelper.dismissDialog();
                return;
            case 19:
                ((SearchDialogController) target).dismissAll();
                return;
            default:
                FadeViewHelper viewAlphaAnimator = (FadeViewHelper) target;
                // Fades to 0 when the helper reports shown and to 1 otherwise, so the target alpha
                // is always the opposite of the current shown flag.
                if (viewAlphaAnimator.shown) {
                    i = 0;
                }
                viewAlphaAnimator.animateAlpha(i);
                return;
        }
    }
}
