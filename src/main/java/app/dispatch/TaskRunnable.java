/*
 * Runs one of many unrelated actions, chosen by an integer kind, against a single target object
 * cast to the type that kind expects. Kinds 0 to 27 each have their own branch, and every other
 * kind treats the target as a WorkQueue.Item. The general constructor accepts any pairing, while
 * two narrower constructors fix the kind to 2 or 25 for their entry types. Most branches act
 * directly on the target's own fields and methods, such as activity flags, installation records,
 * work timers or session references.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.nemosofts.view.SwitchButton;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;

import java.io.IOException;

import analytics.EventCollector;
import analytics.EventListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.FadeViewHelper;
import common.AppInstance;
import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;
import drm.Session;
import drm.SessionManager;
import app.handlers.RadioStreamLoadTask;
import app.handlers.SeriesScrollListener;
import app.handlers.SpeedResultHandler;
import installations.InstallationException;
import installations.InstallationRegistrar;
import loader.LoadManager;
import logging.Logger;
import model.WorkId;
import device.DeviceType;
import pending.PendingWork;
import persistence.InstallationEntry;
import persistence.InstallationStore;
import app.platform.BaseUrlProvider;
import queue.WorkQueue;
import source.SourceInfo;
import app.speedtest.SpeedTest;
import app.sync.FileLockHolder;
import timing.WorkTimer;
import video.FrameProcessor;
import video.FrameReleaseHelper;
import widget.DeferredAction;
import work.DelayedWorkHandler;

import garrilor.app.activity.AddPlaylistActivity;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.DialogActivity;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.NetworkSpeedActivity;
import garrilor.app.activity.PlaylistLiveTvActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.RadioActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.setting.SettingMultiScreenActivity;
import garrilor.app.activity.ui.LocalStorageActivity;
import garrilor.app.activity.ui.PlaylistActivity;
import garrilor.app.activity.ui.SingleStreamActivity;

// Runnable whose action on the target is selected by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. A kind without its own case, including negatives, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast only inside run, so a target of the wrong type for its kind shows up there as a
     * ClassCastException rather than at construction.
     */
    public final Object target;

    /**
     * No check ties kind to target here; the caller must pass the type that the chosen branch
     * casts to.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts the handler's work at most once. When startWork returns true, a TimerRunnable and the
     * handler are stored under the work id and the timer is posted on the scheduler's handler;
     * when it returns false, stopWork runs instead.
     */
    private final void startWorkIfConstrained() {
        DelayedWorkHandler commandHandler = (DelayedWorkHandler) this.target;
        if (commandHandler.state == 0) {
            // State moves to 1 before startWork is called, so a repeated call made while this one
            // is in progress sees 1 and only logs.
            commandHandler.state = 1;
            Logger.get().debug(DelayedWorkHandler.TAG, "onAllConstraintsMet for " + commandHandler.workId);
            if (commandHandler.dispatcher.processor.startWork(commandHandler.startToken, null)) {
                WorkTimer schedulers = commandHandler.dispatcher.workTimer;
                WorkId workSpec = commandHandler.workId;
                // Holding schedulers.lock makes the stop, both map puts and the post a single step
                // for other code that takes the same lock.
                synchronized (schedulers.lock) {
                    Logger.get().debug(WorkTimer.TAG, "Starting timer for " + workSpec);
                    schedulers.stopTimer(workSpec);
                    WorkTimer.TimerRunnable timerRunnable = new WorkTimer.TimerRunnable(schedulers, workSpec);
                    schedulers.timerMap.put(workSpec, timerRunnable);
                    // Both maps are keyed by the same work id, so the timer entry and the handler
                    // registered for it stay paired.
                    schedulers.listeners.put(workSpec, commandHandler);
                    // Time out after ten minutes.
                    ((Handler) schedulers.scheduler.handler).postDelayed(timerRunnable, 600000L);
                }
                return;
            }
            commandHandler.stopWork();
            return;
        }
        Logger.get().debug(DelayedWorkHandler.TAG, "Already started work for " + commandHandler.workId);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Task) this.target).process();
                return;
            case 1:
                androidx.media3.exoplayer.rtsp.f_2.x((androidx.media3.exoplayer.rtsp.f_2) this.target);
                return;
            case 2:
                {
                    ((PendingWork.Entry) this.target).getClass();
                    throw null;
                }
            case 3:
                // The manifest reload (B) is private in the served SsMediaSource; only the item is read here.
                ((SsMediaSource) this.target).getMediaItem();
                return;
            case 4:
                {
                    // Reads the stored entry under the class-wide lock and a file lock taken from
                    // the app context. It then registers, refreshes or leaves the entry, and
                    // reports the outcome through notifyFailure or notifyState.
                    InstallationRegistrar registrar = (InstallationRegistrar) this.target;
                    registrar.getClass();
                    InstallationEntry entry = null;
                    synchronized (InstallationRegistrar.lock) {
                        AppInstance app = registrar.app;
                        // ensureActive runs inside the class lock but before the file lock is
                        // taken, so if it throws, nothing is read or locked.
                        app.ensureActive();
                        FileLockHolder lock = FileLockHolder.acquire(app.context);
                        try {
                            entry = registrar.store.readEntry();
                        } finally {
                            // A null holder from acquire is tolerated. The finally block releases
                            // the lock even when readEntry throws.
                            if (lock != null) {
                                lock.release();
                            }
                        }
                    }
                    InstallationEntry updated;
                    try {
                        // An entry with REGISTER_ERROR or UNREGISTERED status is registered
                        // afresh. Any other status is refreshed only when the validator asks for
                        // it; otherwise the branch returns with nothing persisted or reported.
                        if (entry.getStatus() == InstallationStore.Status.REGISTER_ERROR || entry.getStatus() == InstallationStore.Status.UNREGISTERED) {
                            updated = registrar.register(entry);
                        } else if (registrar.validator.needsRefresh(entry)) {
                            updated = registrar.refreshToken(entry);
                        } else {
                            return;
                        }
                    } catch (InstallationException e) {
                        // A failed register or refresh is reported and nothing is persisted, so
                        // the stored entry stays exactly as it was read.
                        registrar.notifyFailure(e);
                        return;
                    }
                    // The new entry is persisted first. The cache then gets both the old and new
                    // entries before any notify call runs.
                    registrar.persist(updated);
                    registrar.updateCache(entry, updated);
                    // The id is updated only for a REGISTERED result.
                    if (updated.getStatus() == InstallationStore.Status.REGISTERED) {
                        registrar.updateId(updated.id);
                    }
                    // A REGISTER_ERROR result has already been persisted at this point, but it is
                    // reported as a bare InstallationException, so notifyState is skipped.
                    if (updated.getStatus() == InstallationStore.Status.REGISTER_ERROR) {
                        registrar.notifyFailure(new InstallationException());
                        return;
                    }
                    // This check reads the registrationStatus field, not getStatus().
                    // NOT_GENERATED or ATTEMPT_MIGRATION is reported as an IOException, and any
                    // other value as a state update.
                    InstallationStore.Status status = updated.registrationStatus;
                    if (status == InstallationStore.Status.NOT_GENERATED || status == InstallationStore.Status.ATTEMPT_MIGRATION) {
                        registrar.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    } else {
                        registrar.notifyState(updated);
                    }
                    return;
                }
            case 5:
                {
                    // Animates the target's alpha to 0.0, which is fully transparent.
                    FadeViewHelper animator = (FadeViewHelper) this.target;
                    animator.animateAlpha(0.0f);
                    return;
                }
            case 6:
                {
                    // Blanks the seek bar's current-time label by setting empty text.
                    YouTubePlayerSeekBar seekBar = (YouTubePlayerSeekBar) this.target;
                    seekBar.getVideoCurrentTimeTextView().setText("");
                    return;
                }
            // The target is the callback, not the processor; the callback's processor supplies the
            // listener that is notified.
            case 7:
                ((FrameProcessor.Callback) this.target).processor.listener.notifyChanged();
                return;
            case 8:
                {
                    // Registers the sampler itself as the next vsync callback on its own
                    // choreographer.
                    FrameReleaseHelper.VsyncSampler sampler = (FrameReleaseHelper.VsyncSampler) this.target;
                    sampler.choreographer.postVsyncCallback(sampler);
                    return;
                }
            case 9:
                {
                    // Shows a toast whose text is looked up from the activity's string resources.
                    AddPlaylistActivity activity = (AddPlaylistActivity) this.target;
                    ToastUtils.show(activity, activity.getString(2131886116), 1);
                    return;
                }
            case 10:
                ((DetailsMovieActivity) this.target).loadMovieInfo();
                return;
            case 11:
                {
                    // Opens SingleStreamActivity with fixed intent flags, then finishes this
                    // activity so it is not left beneath the new one.
                    DialogActivity activity = (DialogActivity) this.target;
                    Intent intent = new Intent(activity, SingleStreamActivity.class);
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 12:
                {
                    // The same hand-off as the dialog case, made from the launcher activity.
                    LauncherActivity activity = (LauncherActivity) this.target;
                    Intent intent = new Intent(activity, SingleStreamActivity.class);
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 13:
                {
                    // One Boolean.FALSE instance clears the loading, refreshing and searching
                    // flags. The category is set to 1, and all of this happens before playSelected
                    // is called.
                    Boolean value = Boolean.FALSE;
                    LiveTvActivity activity = (LiveTvActivity) this.target;
                    activity.isLoading = value;
                    activity.isRefreshing = value;
                    activity.isSearching = value;
                    activity.categoryType = 1;
                    activity.playSelected();
                    return;
                }
            case 14:
                {
                    // Starts a speed test only when DeviceType.isOnline reports a connection;
                    // offline, it only shows a toast.
                    NetworkSpeedActivity activity = (NetworkSpeedActivity) this.target;
                    if (DeviceType.isOnline(activity)) {
                        // Changes the visibility of the idle, progress and status views before the
                        // test is configured.
                        activity.idleView.setVisibility(8);
                        activity.progressView.setVisibility(0);
                        activity.statusView.setVisibility(0);
                        // The test is configured through fields set before start: three attempts,
                        // a SpeedResultHandler bound to this activity, a URL, and attempt id 1.
                        SpeedTest speedTest = new SpeedTest();
                        speedTest.activity = activity;
                        speedTest.attemptCount = 3;
                        speedTest.listener = new SpeedResultHandler(activity);
                        // The path is appended to the base URL as given, with no separator
                        // inserted.
                        String url = BaseUrlProvider.getBaseUrl() + "uploads/1Mo.dat";
                        speedTest.url = url;
                        speedTest.attemptId = 1;
                        speedTest.start();
                    } else {
                        ToastUtils.show(activity, activity.getString(2131886211), 0);
                    }
                    return;
                }
            case 15:
                {
                    PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) this.target;
                    // Reselects the item at the activity's current selectedIndex.
                    activity.selectItem(activity.selectedIndex);
                    return;
                }
            case 16:
                ((PlaylistMovieActivity) this.target).loadItems();
                return;
            case 17:
                {
                    RadioActivity activity = (RadioActivity) this.target;
                    // Each run creates and executes a new RadioStreamLoadTask with an empty
                    // argument array.
                    new RadioStreamLoadTask(activity).execute(new String[0]);
                    return;
                }
            case 18:
                {
                    Boolean value = Boolean.TRUE;
                    // The target is the scroll listener, and its activity is the one changed:
                    // sortDescending is set to TRUE before loadSeries is called.
                    SeriesActivity activity = ((SeriesScrollListener) this.target).activity;
                    activity.sortDescending = value;
                    activity.loadSeries();
                    return;
                }
            case 19:
                SwitchButton.c((SwitchButton) this.target);
                return;
            case 20:
                {
                    // Changes the visibility of two views found by id, then shows a literal Save
                    // Data toast.
                    SettingMultiScreenActivity activity = (SettingMultiScreenActivity) this.target;
                    activity.findViewById(2131362752).setVisibility(0);
                    activity.findViewById(2131362463).setVisibility(8);
                    ToastUtils.show(activity, "Save Data", 1);
                    return;
                }
            case 21:
                {
                    Activity activity = (LocalStorageActivity) this.target;
                    // No promo dialog is shown for an activity that is already finishing.
                    if (!activity.isFinishing()) {
                        DialogHelper.showPromoImage(activity);
                    }
                    return;
                }
            case 22:
                {
                    // Opens PlaylistLiveTvActivity; unlike the dialog and launcher cases, the
                    // current activity is not finished.
                    Context context = (PlaylistActivity) this.target;
                    context.startActivity(new Intent(context, PlaylistLiveTvActivity.class));
                    return;
                }
            case 23:
                // Delegates to startWorkIfConstrained, which casts the target to
                // DelayedWorkHandler.
                startWorkIfConstrained();
                return;
            case 24:
                ((DeferredAction) this.target).perform();
                return;
            // This is the kind that the LoadManager.Entry constructor fixes, so run completes that
            // entry.
            case 25:
                ((LoadManager.Entry) this.target).complete();
                return;
            case 26:
                {
                    // Sends event 1028 with the current event time before the collector's
                    // listeners are released, so the event is dispatched while they are still
                    // attached.
                    EventCollector collector = (EventCollector) this.target;
                    EventListener.EventTime eventTime = collector.currentEventTime();
                    collector.sendEvent(eventTime, 1028, new ListenerEvent(eventTime, 19, (byte) 0));
                    collector.listeners.release();
                    return;
                }
            case 27:
                {
                    SessionManager.SessionReference reference = (SessionManager.SessionReference) this.target;
                    // The released flag makes this branch idempotent: a second run skips the
                    // session release and the list removal.
                    if (!reference.released) {
                        Session session = reference.session;
                        // A reference may hold no session; removal from the manager and marking as
                        // released still happen.
                        if (session != null) {
                            session.release(reference.dispatcher);
                        }
                        reference.manager.references.remove(reference);
                        reference.released = true;
                    }
                    return;
                }
            // Here the target must be a WorkQueue.Item.
            default:
                ((WorkQueue.Item) this.target).process();
                return;
        }
    }

    /**
     * Fixes kind 2, with the entry as target.
     */
    public TaskRunnable(PendingWork.Entry entry, SourceInfo sourceInfo) {
        kind = 2;
        this.target = entry;
    }

    /**
     * Fixes kind 25, so run calls complete on this entry.
     */
    public TaskRunnable(LoadManager.Entry entry) {
        kind = 25;
        target = entry;
    }
}
