/*
 * Runs one of many small deferred actions through a single Runnable, in the same way as
 * DispatchRunnable: the kind code chooses the action and the target is cast to the type that
 * action expects. Kinds 0 to 27 each pair with one target type, and any other kind treats the
 * target as a PlaybackStatsTracker; a mismatched pair fails with ClassCastException inside run.
 * Kind 0 hands work on to a DispatchRunnable of kind 0 posted through the same SessionStub. The
 * actions cover activity recreation, keyboard display, listener notification, persisting a queue
 * to preferences, starting category loads and activity navigation.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;
import app.loader.CategoryLoadTask;
import app.ui.click.ClickEffect;
import app.webmessage.WebMessageAdapter;
import background.BackgroundWorker;
import background.DelayedTask;
import androidx.core.content.ContextCompat;
import connectivity.NetworkObserver;
import core.ToggleState;
import engine.Restartable;
import jobs.JobRunner;
import messaging.PersistedQueue;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import recreate.ActivityRecreateHelper;
import recreate.CallbacksRemoval;
import recreate.TokenCheck;
import sources.SourceManager;
import stats.PlaybackStatsTracker;
import stats.StatsReporter;
import garrilor.app.R;
import garrilor.app.activity.DialogActivity;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.setting.SettingMultiScreenActivity;
import garrilor.app.activity.setting.ScreenChangeListener;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.LocalStorageActivity;
import garrilor.app.activity.ui.PlaylistActivity;
import video.FrameQueue;
import webplayer.PlayerBridge;

public final class TaskRunnable3 implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SessionStub stub = (SessionStub) obj;
                // Posts rather than calling updateState directly, so the state update runs later
                // wherever post delivers it.
                stub.post(new DispatchRunnable(0, stub));
                return;
            case 1:
                ((androidx.media3.ui.c_2) obj).o();
                return;
            case 2:
                ((ClickEffect) obj).animation.start();
                return;
            case 3:
                androidx.media3.exoplayer.rtsp.f_2.x((androidx.media3.exoplayer.rtsp.f_2) obj);
                return;
            case 4:
                View view = (View) obj;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the request is not marked as
                // coming directly from the user.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 5:
                Activity activity = (Activity) obj;
                // A finishing activity is never recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // API 28 and later recreate directly with no reflection.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 or 27 without the reflective relaunch method, or on any level without
                // either performStop method, control goes straight to the plain recreate at the
                // end.
                boolean legacyRelaunch = sdkInt == 26 || sdkInt == 27;
                Method relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                if (!legacyRelaunch || relaunchMethod != null) {
                    if (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopLegacyMethod != null) {
                        try {
                            // Needs both the activity's token and its main-thread object; if
                            // either reads as null, or reading throws, the plain recreate at the
                            // end runs instead.
                            Object token = ActivityRecreateHelper.tokenField.get(activity);
                            if (token != null) {
                                Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    final ActivityRecreateHelper.LifecycleCheck callbacks = new ActivityRecreateHelper.LifecycleCheck(activity);
                                    // Lifecycle callbacks are registered before the relaunch and a
                                    // TokenCheck for this token is posted to the main handler, so
                                    // both are in place when the relaunch happens.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    final Handler handler = ActivityRecreateHelper.mainHandler;
                                    try {
                                        handler.post(new TokenCheck(callbacks, token));
                                        boolean useRelaunch = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (useRelaunch) {
                                                // On API 26 and 27 the relaunch is invoked
                                                // reflectively with the token and fixed arguments;
                                                // on other levels below 28 recreate is called inside
                                                // the same bracket.
                                                relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Removal of the callbacks is posted even when the
                                            // relaunch throws; the throwable is then caught below
                                            // and the plain recreate at the end still runs.
                                            handler.post(new CallbacksRemoval(application, callbacks));
                                        }
                                        return;
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // Fall back to a plain recreate when the reflective relaunch is unavailable or failed
                activity.recreate();
                return;
            case 6:
                ToggleState toggleState = (ToggleState) obj;
                boolean enabled = toggleState.enabled;
                // The result is true only when enabled was true and suppressed is false: (true,
                // false) stays true, (true, true) becomes false, and false stays false.
                toggleState.enabled = (enabled && toggleState.suppressed) ? false : !enabled ? false : enabled;
                return;
            case 7:
                ((BackgroundWorker) obj).released = true;
                return;
            case 8:
                ((JobRunner) obj).runPending();
                return;
            case 9:
                ((FrameQueue) obj).pendingCount--;
                return;
            case 10:
                PlayerBridge bridge = (PlayerBridge) obj;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks host = bridge.host;
                // Every registered listener gets onReady with the host's player instance.
                Iterator it = host.getListeners().iterator();
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onReady(host.getInstance());
                }
                return;
            case 11:
                // Core size 0 and keep-alive 0 give at most one worker thread, which ends as soon
                // as the queue is empty, so no thread stays alive after the DelayedTask runs; a
                // new pool is built on each run.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new DelayedTask(3, (Context) obj));
                return;
            case 12:
                PersistedQueue queue = (PersistedQueue) obj;
                // The whole list is written while holding the lock on items, each item followed by
                // the separator, so a trailing separator remains: items a and b with separator ,
                // give a,b, and an empty list gives an empty string. commit writes synchronously.
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.prefs.edit();
                    String key = queue.key;
                    StringBuilder builder = new StringBuilder();
                    for (String item : queue.items) {
                        builder.append(item);
                        builder.append(queue.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 13:
                NetworkObserver observer = (NetworkObserver) obj;
                // Each listener is told of the change with onChanged, in list order.
                Iterator it2 = ((ArrayList<NetworkObserver.Listener>) observer.listeners).iterator();
                while (it2.hasNext()) {
                    ((NetworkObserver.Listener) it2.next()).onChanged();
                }
                return;
            case 14:
                DialogActivity.openSelectPlayer((DialogActivity) obj);
                return;
            case 15:
                Boolean boolTrue = Boolean.TRUE;
                FilterActivity filterActivity = (FilterActivity) obj;
                // isDone is set before loadItems so the load sees it.
                filterActivity.isDone = boolTrue;
                filterActivity.loadItems();
                return;
            case 16:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) obj;
                // Each CategoryLoadTask here and in kinds 18 and 20 gets its own type code and a
                // WebMessageAdapter bound to the activity; none takes string arguments.
                new CategoryLoadTask(filterPlaylistActivity, 4, new WebMessageAdapter(4, filterPlaylistActivity)).execute(new String[0]);
                return;
            case 17:
                LauncherActivity launcherActivity = (LauncherActivity) obj;
                Intent intent = new Intent(launcherActivity, (Class<?>) LocalStorageActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so a LocalStorageActivity already on
                // the stack is brought forward with the activities above it closed; finishing the
                // launcher keeps it off the back stack.
                intent.setFlags(67108864);
                launcherActivity.startActivity(intent);
                launcherActivity.finish();
                return;
            case 18:
                LiveTvActivity liveTvActivity = (LiveTvActivity) obj;
                new CategoryLoadTask(liveTvActivity, 1, new WebMessageAdapter(5, liveTvActivity)).execute(new String[0]);
                return;
            case 19:
                ((MovieActivity) obj).fetchMovies();
                return;
            case 20:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) obj;
                new CategoryLoadTask(playlistMovieActivity, 5, new WebMessageAdapter(6, playlistMovieActivity)).execute(new String[0]);
                return;
            case 21:
                ((PlayerEpisodesActivity) obj).refreshPlayer();
                return;
            case 22:
                SettingGeneralActivity generalActivity = (SettingGeneralActivity) obj;
                generalActivity.findViewById(R.id.card_value).setVisibility(0);
                generalActivity.findViewById(R.id.action_edit).setVisibility(8);
                ToastUtils.show(generalActivity, "Save Data", 1);
                return;
            case 23:
                // The activity is reached through the listener; the two views are shown and hidden
                // before the screen image is updated.
                SettingMultiScreenActivity multiScreenActivity = ((ScreenChangeListener) obj).activity;
                multiScreenActivity.findViewById(2131362754).setVisibility(0);
                multiScreenActivity.findViewById(2131362464).setVisibility(8);
                multiScreenActivity.updateScreenImage();
                return;
            case 24:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) obj;
                // Skips the promo dialog when the activity is already finishing.
                if (!blackPantherActivity.isFinishing()) {
                    DialogHelper.showPromoImage(blackPantherActivity);
                    return;
                }
                return;
            case 25:
                PlaylistActivity playlistActivity = (PlaylistActivity) obj;
                playlistActivity.startActivity(new Intent(playlistActivity, (Class<?>) PlaylistMovieActivity.class));
                return;
            // The target is stored as a Restartable but must be a SourceManager.SourceHandle for
            // this cast to pass, as the kind-26 constructor ensures.
            case 26:
                ((SourceManager.SourceHandle) (Restartable) obj).restart();
                return;
            case 27:
                ((StatsReporter) obj).report();
                return;
            default:
                PlaybackStatsTracker tracker = (PlaybackStatsTracker) obj;
                // Flushes once 300000 ms (five minutes) have accumulated, then resets the count:
                // 299999 does nothing, 300000 flushes and returns to 0.
                if (tracker.elapsedMs >= 300000L) {
                    tracker.collector.flush();
                    tracker.elapsedMs = 0L;
                }
                return;
        }
    }

    /**
     * Binds kind 26 to the handle, so run restarts it.
     */
    public TaskRunnable3(SourceManager.SourceHandle handle) {
        this.kind = 26;
        this.target = (Restartable) handle;
    }
}
