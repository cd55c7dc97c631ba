/*
 * Wraps owner, kind and payload so that one class can serve as many callbacks, each method casting
 * owner and payload to what that callback needs. Only accept switches on kind: kind 0 re-targets
 * track overrides, and any other kind sets or clears the output surface. The login callbacks drive
 * the device sign-in screen, onDismiss deletes a downloaded movie, apply_2 builds a campaign fetch
 * chain, and run records a "fiam_dismiss" event and notifies the dismiss listeners. Owner and
 * payload must be built with the types the chosen callback casts to, or the call throws
 * ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Surface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.common.Format;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapter.PosterAdapter2;
import app.api.ApiClient2;
import app.api.DatabaseHelper;
import app.callback.LoginCallback;
import app.dialogs.DialogHelper;
import app.dispatch2.ComponentDispatcher;
import app.functions.ContextualFunction;
import app.functions.IndexedAction;
import app.model.DownloadRequest;
import app.handlers.DeviceRegistrationTask;
import app.platform.AppUtils;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.SignInDeviceActivity;
import garrilor.app.activity.DownloadActivity;
import R.h_2;

public final class ResultDispatcher implements Consumer, PlayerEngine.SurfaceProvider, u8.a_2, u8.c_2, o4.f_2, S0.r_2, o4.a_2, DialogHelper.DismissCallback, LoginCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ResultDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /** Kind 2: the login with the credentials a device registration returned (payload: the DNS). */
    @Override
    public void onLoginStarted() {
        ((DeviceRegistrationTask) this.owner).activity.loadingDialog.show();
    }

    @Override
    public void onLoginResult(String result, String username, String password, String message, int auth, String status,
            String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
            String allowedOutputFormats, boolean isXui, String version, int revision, String serverHost,
            String serverPort, String httpsPort, String serverProtocol, String rtmpPort, int timestampNow,
            String timeNow, String timezone, int outputType) {
        SignInDeviceActivity activity = ((DeviceRegistrationTask) this.owner).activity;
        activity.loadingDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // A null result throws NullPointerException here, after the dialog is already dismissed.
        if (!result.equals("1")) {
            Toast.makeText(activity, activity.getString(R.string.connection_error_message), Toast.LENGTH_SHORT).show();
            activity.fetchDeviceUser();
            return;
        }
        ApiClient2 prefs = activity.prefs;
        prefs.saveLogin(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt,
                maxConnections, isXui, version, revision, serverHost, serverPort, httpsPort, serverProtocol, rtmpPort,
                timestampNow, timeNow, timezone);
        prefs.setExpiry(outputType);
        prefs.setServerHost((String) this.payload);
        prefs.setOutputMode(isXui ? AppConstants.TYPE_XUI : AppConstants.TYPE_M3U);
        // Stream type is 0 when no formats are allowed, 2 when the text contains m3u8, else 1;
        // e.g. "ts,m3u8" gives 2 and "ts" gives 1.
        prefs.setStreamType(allowedOutputFormats.isEmpty() ? 0 : allowedOutputFormats.contains("m3u8") ? 2 : 1);
        prefs.setUsername(username);
        prefs.setLoginMode(AppConstants.LOGIN_DEVICE_ID);
        SharedPreferences.Editor editor = prefs.editor;
        editor.putBoolean("first_open", false);
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        // apply commits to memory at once and writes to disk in the background, so goHome does not
        // wait for the write.
        editor.apply();
        AppUtils.goHome(activity);
    }

    @Override // S0.r_2
    public S0.r_2 e(boolean z) {
        return this;
    }

    @Override // S0.r_2
    public S0.r_2 c(int i) {
        return this;
    }

    /**
     * The id and file paths are all read through the holder position, so the list entry is removed
     * only after they are read. A failed database delete is caught on its own so the files are still
     * removed, but any other exception skips the rest, including the toast.
     */
    @Override // app.dialogs.DialogHelper.DismissCallback
    public void onDismiss() {
        // Payload must be the PosterAdapter2.ViewHolder of the row being deleted and owner its
        // adapter.
        RecyclerView.ViewHolder holder = (PosterAdapter2.ViewHolder) this.payload;
        PosterAdapter2 posterAdapter2 = (PosterAdapter2) this.owner;
        List<DownloadRequest> downloads = posterAdapter2.items;
        try {
            DatabaseHelper databaseHelper = posterAdapter2.imageCache;
            // If the holder is unbound, getBindingAdapterPosition returns RecyclerView.NO_POSITION
            // (-1), get throws, and the outer catch skips every later step.
            String streamId = downloads.get(holder.getBindingAdapterPosition()).streamId;
            databaseHelper.getClass();
            try {
                databaseHelper.db.delete("download_movie", "stream_id=?", new String[]{streamId});
            } catch (Exception e) {
                e.printStackTrace();
            }
            File file = new File(downloads.get(holder.getBindingAdapterPosition()).filePath);
            File file2 = new File(downloads.get(holder.getBindingAdapterPosition()).posterPath);
            if (file.exists()) {
                file.delete();
            }
            if (file2.exists()) {
                file2.delete();
            }
            downloads.remove(holder.getBindingAdapterPosition());
            int position = holder.getBindingAdapterPosition();
            // Reads the holder position again after the list removal and passes it to
            // notifyItemRemoved.
            posterAdapter2.notifyItemRemoved(position);
            ComponentDispatcher dispatcher = posterAdapter2.settings;
            dispatcher.getClass();
            Boolean changed = Boolean.TRUE;
            int flag = DownloadActivity.defaultFlag;
            DownloadActivity owner = (DownloadActivity) dispatcher.target;
            // The dispatcher's target must be a DownloadActivity for this cast to hold.
            owner.onDownloadsChanged(changed);
            Context context = posterAdapter2.context;
            Toast.makeText(context, context.getString(garrilor.app.R.string.str_msg_success_delete), Toast.LENGTH_SHORT).show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override // Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            // Points each track override at the group now stored under the same id in
            // trackGroupsById. Overrides with no match, or whose group's length differs, are kept as
            // they were, and params pass through untouched when there are no overrides.
            case 0: {
                PlayerEngine owner = (PlayerEngine) this.owner;
                TrackSelectionParameters params = (TrackSelectionParameters) this.payload;
                ImmutableMap<TrackGroup, TrackSelectionOverride> overrides = params.overrides;
                if (!overrides.isEmpty()) {
                    TrackSelectionParameters.Builder builder = params.buildUpon().clearOverrides();
                    Iterator it = overrides.values().iterator();
                    while (it.hasNext()) {
                        TrackSelectionOverride override = (TrackSelectionOverride) it.next();

                        TrackGroup oldGroup = override.mediaTrackGroup;

                        // Re-target the override at the group currently known under the same id.
                        TrackGroup currentGroup = (TrackGroup) owner.playerState.trackGroupsById.get(oldGroup.id);
                        // Example: an override for id A over 3 tracks moves to the stored group A
                        // only if that group also has 3 tracks, so its track indices stay in
                        // range.
                        if (currentGroup != null && override.mediaTrackGroup.length == currentGroup.length) {
                            builder.addOverride(new TrackSelectionOverride(currentGroup, override.trackIndices));
                        } else {
                            builder.addOverride(override);
                        }
                    }
                    params = builder.build();
                }

                ((PlaybackListener) obj).setTrackSelectionParameters(params);
                return;
            }
            default: {
                // A null payload clears both the listener's surface holder and the engine's stored
                // one. Otherwise a new SurfaceHolderSink wraps the surface, is stored on the
                // engine and is passed on, so engine and listener hold the same sink.
                PlayerEngine owner = (PlayerEngine) this.owner;
                // Throws NullPointerException if the session reference currently holds null.
                owner.sessionRef.get().getClass();
                Surface surface = (Surface) this.payload;
                Surface surfaceNew = surface;
                if (surfaceNew == null) {
                    ((PlaybackListener) obj).setSurfaceHolder(null);
                    owner.surfaceHolder = null;
                    return;
                } else {
                    ((PlaybackListener) obj).setSurfaceHolder(owner.surfaceHolder = new PlayerEngine.SurfaceHolderSink(surface));
                    return;
                }
            }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        d6.b_2 request = (d6.b_2) obj;
        G5.z_2 controller = (G5.z_2) this.owner;
        p8.i_2 result;
        if (controller.n.a()) {
            IndexedAction filter = new IndexedAction(6);
            p8.i_2 campaignFetch = (p8.i_2) this.payload;
            campaignFetch.getClass();
            B8.e_2 filtered = new B8.e_2<>(campaignFetch, filter);
            ContextualFunction fetch = new ContextualFunction(controller, 6, request);
            p8.i_2 fetched = new B8.n_2<>(filtered, fetch);
            // Both branches build the same empty value, a d6.e_2 whose z field is set to 1L.
            com.google.protobuf.v_2.a_2 emptyBuilder = d6.e_2.D();
            emptyBuilder.m();
            d6.e_2.z((d6.e_2) emptyBuilder.y, 1L);
            p8.i_2 cached = fetched.e(p8.i_2.b((d6.e_2) emptyBuilder.j()));
            h_2 firstConsumer = new h_2(10);
            w8.a_2.c_2 noOp;
            // Each B8.q_2 here receives w8.a_2.d in one of its two slots; step5 takes
            // IndexedAction(7) in the other slot instead of a consumer.
            B8.q_2 step1 = new B8.q_2<>(cached, firstConsumer, noOp = w8.a_2.d);
            ActionDispatcher2 secondConsumer = new ActionDispatcher2(3, controller);
            B8.q_2 step2 = new B8.q_2<>(step1, secondConsumer, noOp);
            G5.b_2 analytics = controller.j;
            // requireNonNull makes a null controller.j, or controller.k below, fail while the
            // chain is being built rather than later.
            Objects.requireNonNull(analytics);
            BoundConsumer analyticsConsumer = new BoundConsumer(5, analytics);
            B8.q_2 step3 = new B8.q_2<>(step2, analyticsConsumer, noOp);
            G5.T_2 testDeviceHelper = controller.k;
            Objects.requireNonNull(testDeviceHelper);
            ListenerAdapter listenerAdapter = new ListenerAdapter(3, testDeviceHelper);
            B8.q_2 step4 = new B8.q_2<>(step3, listenerAdapter, noOp);
            IndexedAction errorAction = new IndexedAction(7);
            B8.q_2 step5 = new B8.q_2<>(step4, noOp, errorAction);
            B8.d_2 empty = B8.d_2.x;
            o8.c_2.n(empty, "next is null");
            w8.a_2.g_2 fallback = new w8.a_2.g_2<>(empty);
            result = new B8.p_2<>(step5, fallback);
        } else {
            A3.j_2.w("Automatic data collection is disabled, not attempting campaign fetch from service.");
            com.google.protobuf.v_2.a_2 emptyBuilder = d6.e_2.D();
            emptyBuilder.m();
            d6.e_2.z((d6.e_2) emptyBuilder.y, 1L);
            result = p8.i_2.b((d6.e_2) emptyBuilder.j());
        }
        return result;
    }

    @Override // o4.f_2
    public void b(Object obj) {
        String s = (String) obj;
        w5.i_2 eventType = w5.i_2.IMPRESSION_EVENT_TYPE;
        G5.C_2 metrics = (G5.C_2) this.owner;
        com.google.protobuf.v_2.a_2 builder = metrics.a((K5.i_2) this.payload, s);
        builder.m();
        w5.a_2.A((w5.a_2) builder.y, eventType);
        metrics.a.e(((w5.a_2) builder.j()).g());
    }

    @Override // S0.r_2
    public S0.r_2 a(p1.e_2 factory) {
        return this;
    }

    @Override // S0.r_2
    public S0.o_2[] f(Uri uri, Map map) {
        S0.o_2[] extractors = new S0.o_2[1];
        J0.n_2 source = (J0.n_2) this.owner;
        extractors[0] = source.c.h((Format) this.payload) ? new p1.k(source.c.j((Format) this.payload), null) : new J0.n_2.b_2((Format) this.payload);
        return extractors;
    }

    @Override // app.dispatch.PlayerEngine.SurfaceProvider
    public Object execute(Task task, Session.ProcessingContext context, int command) {
        return task.isReleased() ? Futures.immediateFuture(new CommandResult(-100)) : Util.transformFutureAsync((ListenableFuture) ((PlayerEngine.SurfaceProvider) owner).execute(task, context, command), new ResultTransformer(task, context, (PlayerEngine.ResultCallback) payload));
    }

    @Override // o4.a_2
    public Object o(o4.i_2 task) {
        S5.A_2 owner = (S5.A_2) this.owner;
        String str = (String) this.payload;
        synchronized (owner) {
            try {
                owner.b.remove(str);
            } catch (Throwable th) {
                throw th;
            }
        }
        return task;
    }

    @Override
    public void run() {
        G5.p_2 listener = (G5.p_2) this.owner;
        G5.C_2 metrics = listener.f;
        metrics.getClass();
        K5.i_2 message = listener.h;
        if (!message.b.y) {
            o4.v_2 idTask = metrics.c.getId();
            idTask.d(metrics.g, new ChainedAction(metrics, message, (w5.n_2.a_2) this.payload));
            metrics.c(message, "fiam_dismiss", false);
        }
        G5.k notifier = metrics.f;
        for (G5.k.b_2 dismissListener : (Collection<G5.k.b_2>) notifier.c.values()) {
            dismissListener.getClass();
            DispatchRunnable dispatchRunnable = new DispatchRunnable(dismissListener, message);
            notifier.a.execute(dispatchRunnable);
        }
    }
}
