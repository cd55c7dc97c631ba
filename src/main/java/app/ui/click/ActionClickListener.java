/*
 * Turns a click into one of twenty actions chosen by the action code given at construction,
 * casting target to the type that branch needs. Codes 0 to 19 each have their own branch, and any
 * other code toggles a FadeViewHelper's alpha. Branches finish or leave activities, start
 * activities or a service, build a full-screen episode dialog, open a picker, or change state held
 * by the target. A target of the wrong type for its code throws ClassCastException only when the
 * view is clicked, not when the listener is built.
 */
package app.ui.click;

import app.dispatch.CallbackHolder;
import app.dispatch.RecyclerViewUtils;
import app.dispatch.TaskRunnable;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.EpisodeAdapter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.FadeViewHelper;
import config.AppConstants;
import app.dialog.CipherTaskHandler;
import app.dialogs.DialogHelper;
import app.dialogs.EpisodesPlayerState;
import app.dialogs.SearchDialogController;
import app.handlers.ViewClickHandler;
import app.model.OptionItem;
import app.platform.WindowUtils;
import app.widget.ClearTextHandler;

import garrilor.app.R;
import garrilor.app.activity.AboutUsActivity;
import garrilor.app.activity.CredentialSyncErrorActivity;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.DownloadService;
import garrilor.app.activity.NetworkSpeedActivity;
import garrilor.app.activity.RadioActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.SelectPlayerActivity;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.catchup.CatchUpActivity;
import garrilor.app.activity.epg.EPGOneActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.PlayerLocalActivity;
import garrilor.app.activity.setting.SettingFormatActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.ui.LocalStorageActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the listener's life.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on; its required type depends on action.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 7:
                ((RadioActivity) this.target).onBackPressed();
                return;
            case 9:
                UsersListActivity usersListActivity = (UsersListActivity) this.target;
                usersListActivity.getClass();
                Intent intent = new Intent(usersListActivity, SelectPlayerActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing SelectPlayerActivity
                // in the task is brought forward and the activities above it close; an empty
                // "from" extra is passed and this screen then finishes.
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                usersListActivity.startActivity(intent);
                usersListActivity.finish();
                return;
            case 17:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                localStorageActivity.getClass();
                // The new CipherTaskHandler is built and not kept; constructing it is the only use
                // made of it here.
                new CipherTaskHandler(localStorageActivity);
                // Mode 0 is Context.MODE_PRIVATE; apply() writes in the background, so the default
                // login type may not be on disk yet when the next screen starts.
                localStorageActivity.getSharedPreferences("streambox_sph", 0).edit().putString("login_type", AppConstants.LOGIN_TYPE_DEFAULT).apply();
                // Same navigation as code 9, done after the login type has been reset.
                Intent intent2 = new Intent(localStorageActivity, SelectPlayerActivity.class);
                intent2.setFlags(67108864);
                intent2.putExtra("from", "");
                localStorageActivity.startActivity(intent2);
                localStorageActivity.finish();
                return;
            case 19:
                ((SearchDialogController) this.target).dismissAll();
                return;
            case 14:
                ((PlayerLocalActivity) this.target).finish();
                return;
            case 13:
                ((PlayerLiveActivity) this.target).previousChannel();
                return;
            case 10:
                ((CatchUpActivity) this.target).finish();
                return;
            case 12:
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) this.target;
                // The player's controller and the controls layout (8 is View.GONE) are hidden
                // before the episode list is shown over the player.
                playerEpisodesActivity.playerView.hideController();
                playerEpisodesActivity.controlsLayout.setVisibility(8);
                EpisodesPlayerState episodesDialog = playerEpisodesActivity.episodesDialog;
                PlayerEpisodesActivity dialogActivity = episodesDialog.activity;
                // A new Dialog replaces episodesDialog.dialog on every click, so each click builds
                // a fresh list rather than reopening an earlier one.
                episodesDialog.dialog = new Dialog(dialogActivity);
                // 1 is Window.FEATURE_NO_TITLE; Android requires it to be requested before
                // setContentView.
                episodesDialog.dialog.requestWindowFeature(1);
                episodesDialog.dialog.setContentView(2131558515);
                // The close control gets a ViewClickHandler with code 19 bound to this same
                // EpisodesPlayerState.
                episodesDialog.dialog.findViewById(2131362186).setOnClickListener(new ViewClickHandler(19, episodesDialog));
                RecyclerView recyclerView = (RecyclerView) episodesDialog.dialog.findViewById(2131362539);
                // 1 is vertical orientation, and false means rows are not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(dialogActivity, 1, false));
                recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                recyclerView.setHasFixedSize(true);
                // Rows come from the static AppConstants.episodeList; a row pick goes to
                // CallbackHolder code 18 with this state.
                EpisodeAdapter episodeAdapter = new EpisodeAdapter(dialogActivity, AppConstants.episodeList, "", new CallbackHolder(18, episodesDialog));
                recyclerView.setAdapter(episodeAdapter);
                // The static AppConstants.episodePosition is both scrolled to and stored as
                // selectedPosition, e.g. 3 brings the fourth row into view; notifyDataSetChanged
                // makes every row bind again with that value.
                recyclerView.scrollToPosition(AppConstants.episodePosition);
                episodeAdapter.selectedPosition = AppConstants.episodePosition;
                episodeAdapter.notifyDataSetChanged();
                RecyclerViewUtils.setBackgroundResource(episodesDialog.dialog, android.R.color.transparent);
                // The window's animation style is set before show().
                episodesDialog.dialog.getWindow().getAttributes().windowAnimations = 2131951910;
                episodesDialog.dialog.show();
                // Fullscreen mode and a -1 by -1 layout (MATCH_PARENT both ways) are applied to
                // the window after show(), so the dialog covers the whole screen.
                Window window = episodesDialog.dialog.getWindow();
                WindowUtils.enterFullscreenWindow(window);
                window.setLayout(-1, -1);
                return;
            case 11:
                ((EPGOneActivity) this.target).finish();
                return;
            case 3:
                ((AboutUsActivity) this.target).finish();
                return;
            case 5:
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
                detailsMovieActivity.getClass();
                try {
                    // DownloadService.downloads is a static list; when it is null or empty nothing
                    // is sent.
                    ArrayList downloadList = DownloadService.downloads;
                    if (downloadList != null && !downloadList.isEmpty()) {
                        Intent serviceIntent = new Intent(detailsMovieActivity, DownloadService.class);
                        // startService delivers this STOP action to DownloadService, starting the
                        // service if it is not already running.
                        serviceIntent.setAction("com.mydownload.action.STOP");
                        detailsMovieActivity.startService(serviceIntent);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 2:
                ClearTextHandler clearTextHandler = (ClearTextHandler) this.target;
                EditText editText = clearTextHandler.editText;
                // Nothing happens without an EditText; otherwise any text is emptied and
                // refreshState runs afterwards even when getText returned null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHandler.refreshState();
                    return;
                }
                return;
            case 1:
                SlideshowHelper slideshowHelper = (SlideshowHelper) this.target;
                // stopAll runs before either animator starts; the clicked id picks firstAnimator
                // or secondAnimator, and any other id only stops.
                slideshowHelper.stopAll();
                if (view.getId() == R.id.slideshowHelperBtn1) {
                    slideshowHelper.firstAnimator.start();
                    return;
                } else if (view.getId() == R.id.slideshowHelperBtn2) {
                    slideshowHelper.secondAnimator.start();
                    return;
                } else {
                    return;
                }
            case 18:
                DialogHelper.dismissDialog();
                ((DialogHelper.ActionCallback) this.target).onAction();
                return;
            case 15:
                ((SettingFormatActivity) this.target).formatMode = 0;
                return;
            case 8:
                ((SearchActivity) this.target).runSearch();
                return;
            case 16:
                SettingGeneralActivity settingGeneralActivity = (SettingGeneralActivity) this.target;
                settingGeneralActivity.getClass();
                // Choices for the live list limit, from 10 to 55, each pairing a value with its
                // label.
                ArrayList<OptionItem> liveArrayList = new ArrayList<>();
                liveArrayList.add(new OptionItem(10, "10 Lists"));
                liveArrayList.add(new OptionItem(20, "20 Lists"));
                liveArrayList.add(new OptionItem(30, "30 Lists"));
                liveArrayList.add(new OptionItem(40, "40 Lists"));
                liveArrayList.add(new OptionItem(50, "50 Lists"));
                liveArrayList.add(new OptionItem(55, "55 Lists"));
                // The current value is read from "live_limit" with 20 as the default when none is
                // stored, e.g. a stored 40 is passed as 40; the picked value comes back through
                // CallbackHolder code 12.
                DialogHelper.showGridPicker(settingGeneralActivity, liveArrayList, settingGeneralActivity.settingsStore.prefs.getInt("live_limit", 20), settingGeneralActivity.getString(R.string.pref_limit_long), new CallbackHolder(12, settingGeneralActivity));
                return;
            case 4:
                ((CredentialSyncErrorActivity) this.target).finishAffinity();
                return;
            case 0:
                // The row's adapter position decides the action: 0 calls e with D, 1 calls e with
                // F, and any other value, including -1, calls H.dismiss().
                androidx.media3.ui.c_2.f_2 viewHolder = (androidx.media3.ui.c_2.f_2) this.target;
                RecyclerView.Adapter<?> adapter = null;
                int position = -1;
                // position stays -1 unless s and r are set, r has an adapter and it finds this
                // holder. It is forced back to -1 when s is not that adapter.
                if (viewHolder.s != null && viewHolder.r != null && (adapter = viewHolder.r.getAdapter()) != null && (position = viewHolder.r.getChildAdapterPosition(viewHolder.itemView)) != -1 && viewHolder.s != adapter) {
                    position = -1;
                }
                androidx.media3.ui.c_2 controlView = viewHolder.this$0;
                if (position == 0) {
                    controlView.W.getClass();
                    controlView.e(controlView.D);
                    return;
                } else if (position == 1) {
                    controlView.W.getClass();
                    controlView.e(controlView.F);
                    return;
                } else {
                    controlView.H.dismiss();
                    return;
                }
            case 6:
                NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE, so the start panel is swapped for the
                // progress panel at once.
                networkSpeedActivity.findViewById(R.id.start_test_layout).setVisibility(8);
                networkSpeedActivity.findViewById(R.id.progressLayout).setVisibility(0);
                // new Handler() is tied to the looper of the thread running onClick, normally the
                // main thread; TaskRunnable code 14 runs on it 500 ms later.
                new Handler().postDelayed(new TaskRunnable(14, networkSpeedActivity), 500L);
                return;
            default:
                // Reached for any code outside 0 to 19. Alpha goes to 0 when shown is true and to
                // 1 otherwise, so each click flips the view between hidden and shown.
                FadeViewHelper alphaAnimator = (FadeViewHelper) this.target;
                alphaAnimator.animateAlpha(alphaAnimator.shown ? 0.0f : 1.0f);
                return;
        }
    }
}
