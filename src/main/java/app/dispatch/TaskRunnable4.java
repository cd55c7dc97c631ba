/*
 * Runs one deferred action chosen by kind against a target that is cast to the type that branch
 * expects. Kinds 0 through 21 each have their own branch, and any other value runs the target as a
 * job. The actions range from releasing resources and media callbacks to starting activities and
 * updating views. Several branches check isFinishing first, so work queued for a screen that is
 * closing is dropped.
 */
package app.dispatch;

import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.os.HandlerThread;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.view.ToggleView;

import java.util.ArrayList;

import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;
import app.platform.AppUtils;
import garrilor.app.R;
import garrilor.app.activity.AddSingleURLActivity;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.PlaylistLiveTvActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.setting.SettingFormatActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.SingleStreamActivity;

public final class TaskRunnable4 implements Runnable {
    /**
     * A mismatched target type throws ClassCastException inside run, not when the runnable is
     * created.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                ReceiverRegistration registration = (ReceiverRegistration)target;
                // The registration holds the context and receiver to unregister from it.
                registration.context.unregisterReceiver(registration.receiver);
                return;
            }
            case 1: {
                timing.ClickRunner clickRunner = (timing.ClickRunner)this.target;
                // The timer starts first, then the pending task is scheduled 2000 ms later.
                clickRunner.timer.start();
                clickRunner.schedule(clickRunner.pending, 2000L);
                return;
            }
            case 2:
                ((HandlerThread)target).quit();
                return;
            case 3: {
                final source.LoadingPeriod period = (source.LoadingPeriod)this.target;
                // A finished period is never reported. An unfinished one asks its owner, which
                // must be a Period.Callback, to continue loading.
                if (!period.finished) {
                    Object owner = period.owner;
                    owner.getClass();
                    ((source.Period.Callback)owner).onContinueLoadingRequested(period);
                }
                return;
            }
            case 4:
                ((codec.CodecQueue)this.target).process();
                return;
            case 5:
                ((video.VideoRenderer.EventDispatcher)this.target).dispatch();
                return;
            case 6: {
                final youtube.PlayerBridge bridge = (youtube.PlayerBridge)this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bridge, "this$0");
                webplayer.WebPlayer youTubePlayer = bridge.player;
                final kotlin.jvm.functions.Function1 youTubePlayerInitListener = youTubePlayer.youTubePlayerInitListener;
                // If the init listener was never set, an uninitialized-property exception is
                // thrown. Otherwise the listener receives the player API.
                if (youTubePlayerInitListener == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerInitListener");
                    throw (RuntimeException)null;
                } else {
                    youTubePlayerInitListener.invoke(youTubePlayer.playerApi);
                    return;
                }
            }
            case 7: {
                int flag = AddSingleURLActivity.DEFAULT_FLAG;
                final AddSingleURLActivity this$0 = (AddSingleURLActivity)this.target;
                this$0.getClass();
                Intent intent2 = new Intent(this$0, SingleStreamActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing SingleStreamActivity
                // instance becomes the top of the stack. This screen then finishes.
                intent2.setFlags(67108864);
                this$0.startActivity(intent2);
                this$0.finish();
                return;
            }
            case 8:
                AppUtils.openLogin((LauncherActivity) this.target);
                return;
            case 9: {
                handlers.MovieScrollListener loader = (handlers.MovieScrollListener)this.target;
                Boolean bool = Boolean.valueOf(true);
                MovieActivity movieActivity = loader.activity;
                // The refreshing flag is set before fetchMovies so the fetch runs as a refresh.
                movieActivity.isRefreshing = bool;
                movieActivity.fetchMovies();
                return;
            }
            case 10: {
                PlaylistLiveTvActivity activity = ((PlaylistLiveTvActivity) this.target);
                Boolean bool = Boolean.valueOf(false);
                // All three flags are cleared and paging restarts at page 1 before resolveAndPlay,
                // so the reload begins from a fresh state.
                activity.loading = bool;
                activity.pendingFlag = bool;
                activity.refreshFlag = bool;
                activity.page = 1;
                activity.resolveAndPlay();
                return;
            }
            case 11:
                ((PlaylistMovieActivity)this.target).selectItem(((PlaylistMovieActivity)this.target).selectedIndex);
                return;
            case 12: {
                int flag = SeriesActivity.INITIAL_STATE;
                SeriesActivity seriesActivity = (SeriesActivity)this.target;
                seriesActivity.loadSeries();
                return;
            }
            case 13: {
                PlayerEpisodesActivity activity = (PlayerEpisodesActivity)target;
                if (!activity.isFinishing()) {
                    app.api.DatabaseHelper historyStore = activity.preferences;
                    ArrayList episodes = config.AppConstants.episodeList;
                    // The episode comes from the shared list at the shared position, so that
                    // position must be in range. Its saved seek position is looked up under
                    // "epi_seek" by id and title, and playback resumes from there.
                    activity.playFrom(historyStore.getSeekPosition("epi_seek", ((app.model.Episode) episodes.get(config.AppConstants.episodePosition)).id, ((app.model.Episode) episodes.get(config.AppConstants.episodePosition)).title));
                }
                return;
            }
            case 14: {
                PlayerLiveActivity activity = (PlayerLiveActivity)target;
                // The channel is reloaded only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
                    activity.loadChannel();
                }
                return;
            }
            case 15: {
                PlayerSingleURLActivity activity = (PlayerSingleURLActivity)target;
                // Playback starts only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    LoudnessEnhancer enhancer = PlayerSingleURLActivity.loudnessEnhancer;
                    activity.startPlayback();
                }
                return;
            }
            case 16:
                ToggleView.e((ToggleView)this.target);
                return;
            case 17: {
                int flag = SettingFormatActivity.DEFAULT_INT;
                SettingFormatActivity activity = (SettingFormatActivity)this.target;
                // 0 is View.VISIBLE and 8 is View.GONE: the save button shows and the progress bar is
                // hidden before the toast.
                activity.findViewById(R.id.card_value).setVisibility(0);
                activity.findViewById(R.id.action_edit).setVisibility(8);
                ToastUtils.show(activity, "Save Data", 1);
                return;
            }
            case 18: {
                int flag = HalloweenUIActivity.NONE;
                HalloweenUIActivity activity = (HalloweenUIActivity)this.target;
                // The promo image is shown only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    DialogHelper.showPromoImage(activity);
                }
                return;
            }
            case 19:
                com.onesignal.core.internal.application.impl.a_2.b((com.onesignal.common.threading.b_2)this.target);
                return;
            case 20: {
                Toolbar toolbar = (Toolbar)this.target;
                // Without an expanded action view there is nothing to collapse.
                toolbar.collapseActionView();
                return;
            }
            case 21: {
                util.ListenerSet listenerSet = (util.ListenerSet)this.target;
                listenerSet.getClass();
                // Events are sent only from the listener set's own thread. A call from any other
                // thread returns without sending anything.
                if (Thread.currentThread() != listenerSet.thread) {
                    return;
                }
                listenerSet.sendEvent(-1, new signals.SignalEvent());
                return;
            }
            default:
                // Every kind outside 0 through 21 lands here and needs a JobRunner target.
                jobs.JobRunner.execute((jobs.JobRunner)this.target);
                return;
        }
    }
}
