/*
 * Runs one of many small deferred actions through a single Runnable: the kind code picks the
 * action and the target is cast to the type that action needs, so callers can hand any of these
 * actions to a handler or executor as one object. Kinds 0 to 24 each pair with one target type,
 * and any other kind treats the target as a CarouselLayoutManager. Nothing checks the pairing, so
 * a target of the wrong type fails with ClassCastException only when run executes. The actions
 * cover player and surface teardown, messaging proxy settings, emoji font loading, process
 * lifecycle events and activity screen updates.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.Surface;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.nio.MappedByteBuffer;

import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;
import app.handlers.LauncherState;
import app.handlers.PlaylistLiveTvScrollListener;
import app.loader.CategoryLoadTask;
import app.platform.AppUtils;
import audio.NoisyAudioManager;
import callbacks.ResultCallback;
import cloudmessaging.IpcClient;
import cloudmessaging.IpcRequest;
import cloudmessaging.Rpc;
import component.ComponentHost;
import core.Registry;
import decoder.DecoderState;
import drag.DragHelper;
import emojidata.EmojiMetadataRepo;
import emojiparse.EmojiMetadataReader;
import engine.PlaybackLoop;
import engine.PlayerImpl;
import events.Subscription;
import exec.DirectExecutor;
import fonts.FontResult;
import gl.SurfaceManager;
import jobs.JobRunner;
import messaging.ProxyInit;
import messaging.ProxyPrefs;
import messaging.RetentionUpdateListener;
import render.RenderController;
import sync.SyncJob;
import tasks.PendingResult;
import tasks.Results;
import textfield.DropdownIconHelper;
import typefaces.FontFiles;
import typefaces.TypefaceBuilder;
import garrilor.app.R;
import garrilor.app.activity.AddPlaylistActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.PlaylistLiveTvActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.setting.SettingTimeFormatActivity;
import garrilor.app.activity.setting.SettingUIActivity;
import garrilor.app.activity.ui.GlossyActivity;
import garrilor.app.activity.ui.PlaylistActivity;
import video.FrameScheduler;
import widget.PopupController;

public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run; it must match the runtime type of target or run throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes the kind to 1 with the registry entry as the target.
     */
    public DispatchRunnable(Registry.Entry entry, Subscription subscription) {
        this.kind = 1;
        this.target = entry;
    }

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((SessionStub) obj).updateState();
                return;
            case 1:
                ((Registry.Entry) obj).getClass();
                throw null;
            case 2:
                RenderController controller = (RenderController) obj;
                // Acts only with the feature enabled on API 32 or later, a decoder that reports
                // ready and a playback loop present; it then queues message code 10 on the loop's
                // handler, so the work runs on that handler's thread and not here.
                if (controller.settings.featureEnabled && Build.VERSION.SDK_INT >= 32) {
                    DecoderState decoderState = controller.decoderState;
                    if (decoderState != null && decoderState.ready) {
                        PlaybackLoop loop = controller.loop;
                        if (loop != null) {
                            loop.handler.obtainMessage(10, null).sendToTarget();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((JobRunner) obj).runPending();
                return;
            case 4:
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) obj;
                // Clears tracker.b first; then, while the drag helper still has settling to do,
                // calls tracker.a(tracker.a) again, and once it stops, passes tracker.a to
                // behavior.s only when behavior.h is 2.
                tracker.b = false;
                SideSheetBehavior behavior = tracker.this$0;
                DragHelper helper = behavior.i;
                if (helper != null && helper.continueSettling()) {
                    tracker.a(tracker.a);
                    return;
                } else if (behavior.h == 2) {
                    behavior.s(tracker.a);
                    return;
                } else {
                    return;
                }
            case 5:
                ((FrameScheduler.Callback) obj).owner.listener.onFrame();
                return;
            case 6:
                SurfaceManager surfaceManager = (SurfaceManager) obj;
                Surface surface = surfaceManager.surface;
                // Listeners hear about the release while the surface is still valid, and only when
                // one existed.
                if (surface != null) {
                    for (SurfaceManager.Listener listener : surfaceManager.listeners) {
                        listener.onSurfaceReleased();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceManager.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields makes a second run a no-op, since both null checks then
                // fail.
                surfaceManager.surfaceTexture = null;
                surfaceManager.surface = null;
                return;
            case 7:
                DropdownIconHelper dropdownHelper = (DropdownIconHelper) obj;
                // Copies the popup's real showing state into both the end icon and popupShowing,
                // so both match the popup after it opens or closes.
                boolean isShowing = dropdownHelper.autoCompleteView.isPopupShowing();
                dropdownHelper.setEndIconChecked(isShowing);
                dropdownHelper.popupShowing = isShowing;
                return;
            case 8:
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj;
                final Context applicationContext = firebaseMessaging.c;
                ProxyInit.initialize(applicationContext);
                // The retention setting is read once here and used for both the stored-preference
                // comparison and the request, so both see the same value.
                final boolean retainProxy = firebaseMessaging.g();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences prefs = ProxyPrefs.open(applicationContext);
                    // A request is sent only when no value is stored or the stored value differs:
                    // stored true with retainProxy true sends nothing, while no stored key or a
                    // stored false sends one.
                    if (!prefs.contains("proxy_retention") || prefs.getBoolean("proxy_retention", false) != retainProxy) {
                        Rpc rpc = firebaseMessaging.d.rpc;
                        PendingResult result;
                        if (rpc.metadata.getGmsVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", retainProxy);
                            IpcClient client = IpcClient.getInstance(rpc.context);
                            int requestId;
                            // The id counter is bumped under the client's lock so concurrent
                            // callers each get a distinct request id.
                            synchronized (client) {
                                requestId = client.nextRequestId++;
                            }
                            result = client.send(new IpcRequest(requestId, 4, bundle));
                        } else {
                            // Older Play services builds get an already failed result; the
                            // listener below is added only for success, so it never runs in that
                            // case.
                            result = Results.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        result.addOnSuccessListener(new DirectExecutor(), new RetentionUpdateListener(applicationContext, retainProxy));
                    }
                }
                // g() is called again here rather than reusing retainProxy, so this reads the
                // value current at this point.
                if (firebaseMessaging.g()) {
                    firebaseMessaging.e();
                    return;
                }
                return;
            case 9:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) obj;
                ToastUtils.show(addPlaylistActivity, addPlaylistActivity.getString(2131886210), 0);
                return;
            case 10:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) obj;
                // Reapplies the current selection by selecting the stored index again.
                filterPlaylistActivity.selectItem(filterPlaylistActivity.selectedIndex);
                return;
            case 11:
                AppUtils.goHome(((LauncherState) obj).activity);
                return;
            case 12:
                Boolean boolFalse = Boolean.FALSE;
                MovieActivity movieActivity = (MovieActivity) obj;
                // All three flags and the category type are reset before playSelected so it runs
                // against the reset state.
                movieActivity.isLoading = boolFalse;
                movieActivity.isRefreshing = boolFalse;
                movieActivity.isSearching = boolFalse;
                movieActivity.categoryType = 1;
                movieActivity.playSelected();
                return;
            case 13:
                Boolean boolTrue = Boolean.TRUE;
                PlaylistLiveTvScrollListener liveTvListener = (PlaylistLiveTvScrollListener) obj;
                PlaylistLiveTvActivity liveTvActivity = liveTvListener.activity;
                liveTvActivity.pendingFlag = boolTrue;
                liveTvActivity.loadItems();
                return;
            case 14:
                SeriesActivity seriesActivity = (SeriesActivity) obj;
                // Starts a category load with type 3 whose result is delivered to a ResultCallback
                // bound to this activity; no string arguments are passed.
                new CategoryLoadTask(seriesActivity, 3, new ResultCallback(4, seriesActivity)).execute(new String[0]);
                return;
            case 15:
                androidx.emoji2.text.e_2.b_2 loader = (androidx.emoji2.text.e_2.b_2) obj;
                // With no callback in loader.h there is nobody to notify, so loading is skipped
                // entirely; the check holds the loader.d lock.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.d();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero code is turned into an exception, which the catch below routes
                    // to the failure callback; a code of 1 gives the message fetchFonts result is
                    // not OK. (1).
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadataRepo metadataRepo;
                    try {
                        // The nested trace sections are always closed by the finally blocks, even
                        // when building the typeface or reading metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.e_2.a_2 providerHelper = loader.c;
                        Context context = loader.a;
                        providerHelper.getClass();
                        Typeface typeface = TypefaceBuilder.impl.create(context, new FontResult[]{fontResult}, 0);
                        MappedByteBuffer buffer = FontFiles.map(loader.a, fontResult.uri);
                        // A missing typeface or an unmapped font file aborts the load through the
                        // failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new EmojiMetadataRepo(typeface, EmojiMetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.d) {
                        // loader.h is read again under the lock because it may have changed since
                        // the first check; if it is null now, no callback runs but loader.b()
                        // still does.
                        androidx.emoji2.text.c_2.h_2 loadedCallback = loader.h;
                        if (loadedCallback != null) {
                            loadedCallback.b(metadataRepo);
                        }
                    }
                    loader.b();
                    return;
                } catch (Throwable throwable) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h_2 failedCallback = loader.h;
                        if (failedCallback != null) {
                            failedCallback.a(throwable);
                        }
                    }
                    loader.b();
                    return;
                }
            case 16:
                androidx.lifecycle.w_2 processOwner = (androidx.lifecycle.w_2) obj;
                int resumedCount = processOwner.y;
                androidx.lifecycle.p_2 registry = processOwner.C;
                // With resumedCount 0, z is set and ON_PAUSE is sent; ON_STOP follows only when x
                // is also 0 and z is set, then A is set. For example y = 0, x = 0 gives pause then
                // stop, while y = 0, x = 1 gives only pause.
                if (resumedCount == 0) {
                    processOwner.z = true;
                    registry.f(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (processOwner.x == 0 && processOwner.z) {
                    registry.f(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    processOwner.A = true;
                    return;
                }
                return;
            case 17:
                SettingTimeFormatActivity timeFormatActivity = (SettingTimeFormatActivity) obj;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: the value card is shown, the
                // edit action hidden, and a toast confirms the save.
                timeFormatActivity.findViewById(R.id.card_value).setVisibility(0);
                timeFormatActivity.findViewById(R.id.action_edit).setVisibility(8);
                ToastUtils.show(timeFormatActivity, "Save Data", 1);
                return;
            case 18:
                SettingUIActivity uiActivity = (SettingUIActivity) obj;
                uiActivity.findViewById(R.id.card_value).setVisibility(0);
                uiActivity.findViewById(R.id.action_edit).setVisibility(8);
                ToastUtils.show(uiActivity, "Save Data", 1);
                return;
            case 19:
                GlossyActivity glossyActivity = (GlossyActivity) obj;
                // Skips the promo dialog when the activity is already finishing.
                if (glossyActivity.isFinishing()) {
                    return;
                }
                DialogHelper.showPromoImage(glossyActivity);
                return;
            case 20:
                PlaylistActivity playlistActivity = (PlaylistActivity) obj;
                if (playlistActivity.isFinishing()) {
                    return;
                }
                DialogHelper.showPromoImage(playlistActivity);
                return;
            case 21:
                ComponentHost.runPending((ComponentHost) obj);
                return;
            case 22:
                SyncJob.execute((SyncJob) obj);
                return;
            case 23:
                NoisyAudioManager.NoisyReceiver noisyReceiver = (NoisyAudioManager.NoisyReceiver) obj;
                // Only acts while the owning manager is marked registered; otherwise the event is
                // dropped.
                if (noisyReceiver.owner.registered) {
                    ((PlayerImpl.ComponentListener) noisyReceiver.listener).owner.updatePlayWhenReady(3, false);
                    return;
                }
                return;
            case 24:
                ((PopupController) obj).setShowing(false);
                return;
            // Every kind not matched above, including any out-of-range value, lands here.
            default:
                ((CarouselLayoutManager) obj).W0();
                return;
        }
    }
}
