package app.callback;

import E2.e_2;

import E3.l_2;

import G5.n_2;

import Q3.W_2;
import Q3.k;

import R3.p_2;

import Y5.i_2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.internal.ads.XJ;
import com.google.android.gms.internal.ads.ZT;

import app.adapter.CategoryAdapter;

import f4.C_2;
import f4.D_2;
import f4.V_2;
import f4.m_2;

import app.measurement.U1_2;
import app.measurement.U_2;
import app.measurement.c2;
import app.measurement.z0_2;

import app.dialogs.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import listener.SeriesListener;

import app.api.ApiClient2;

import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.ui.GlossyActivity;
import garrilor.app.activity.ui.MovieUIActivity;

import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.RangedUri;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour applies to {@link #target}.
 */
public final class CallbackDispatcher implements XJ, z2.d_2, W_2, k, SeriesListener, i_2, LoginCallback, V_2, c2, DashSegmentIndex {
    /**
     * Fixed at construction; among the callback methods only onLoadStarted, onLoginResult and a_6
     * branch on it, the rest rely on target alone.
     */
    public final int kind;
    /**
     * Public and mutable; the boolean constructor leaves it null, so it must be assigned before
     * any method that casts it runs.
     */
    public Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void _reset_() {}

    private void _cleanup_() {}

    @Override
    public ListenableFuture a_8() {
        l_2 loader = (l_2) target;
        // Passes the object's own z field back into K4 with the fixed string "BANNER" and a new
        // empty Bundle, then returns b() of the result.
        return loader.K4(loader.z, null, "BANNER", null, null, new Bundle()).b();
    }

    @Override
    public long getTimeUs(long value) {
        // Segment 0 always starts at time zero.
        return 0L;
    }

    @Override
    public void onLoadStarted() {
        // Kinds other than 7 ignore the start event.
        switch (kind) {
            case 7: {
                SearchActivity activity = (SearchActivity) target;
                // 0 is View.VISIBLE and 8 is View.GONE: the spinner shows while the native ad and
                // result list are hidden.
                activity.pbLoading.setVisibility(0);
                activity.llAdNative.setVisibility(8);
                activity.rvVideos.setVisibility(8);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onLoadFinished(String status, ArrayList results) {
        // Casts target without checking kind, so this must only be reached with a SearchActivity
        // target.
        SearchActivity activity = (SearchActivity) target;
        activity.pbLoading.setVisibility(8);
        // The spinner is hidden even for a finishing activity, but nothing else is touched then.
        if (!activity.isFinishing()) {
            // Only status "1" counts as success; any other value shows an error toast and the
            // empty state.
            if (status.equals("1")) {
                // A successful but empty result still shows the empty state, with a different
                // message than a failure.
                if (results.isEmpty()) {
                    activity.showResults(Boolean.TRUE);
                    ToastUtils.show(activity, activity.getString(2131886213), 0);
                } else {
                    CategoryAdapter categoryAdapter = new CategoryAdapter(activity, results, new n_2(activity, 5, results));
                    activity.rvVideos.setAdapter(categoryAdapter);
                    activity.showResults(Boolean.FALSE);
                }
            } else {
                ToastUtils.show(activity, activity.getString(2131886219), 0);
                activity.showResults(Boolean.TRUE);
            }
        }
    }

    @Override
    public void e(O3.b_2 result) {
        Q3.n_2 client = (Q3.n_2) target;
        ReentrantLock lock = client.I;
        lock.lock();
        try {
            // The result is stored before i runs, with the lock still held, so i sees it.
            client.F = result;
            Q3.n_2.i(client);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long getDurationUs(long first, long second) {
        // Returns the period duration passed in, so the one segment lasts the whole period.
        return second;
    }

    @Override
    public long getFirstAvailableSegmentNum(long first, long second) {
        return 0L;
    }

    @Override
    public void h(String appId, String eventName, Bundle params) {
        // With an empty or null appId nothing is queued: the event name goes to logger.D with a
        // fixed message, and if manager.I is null the event is dropped silently.
        boolean empty = TextUtils.isEmpty(appId);
        U1_2 manager = (U1_2) target;
        if (empty) {
            z0_2 scion = manager.I;
            if (scion != null) {
                U_2 logger = scion.F;
                z0_2.f(logger);
                logger.D.b(eventName, "AppId not known when logging event");
                return;
            }
        } else {
            // With a known appId the event is wrapped in a ZT task and handed to m().K rather than
            // logged here.
            manager.m().K(new ZT(this, appId, eventName, params, 3));
        }
    }

    @Override
    public long getNextSegmentAvailableTimeUs(long first, long second) {
        // Long.MIN_VALUE + 1, the value media3 uses for an unset time: no later segment ever
        // becomes available.
        return -9223372036854775807L;
    }

    @Override
    public RangedUri getSegmentUrl(long value) {
        // Every segment number maps to the same RangedUri held in target.
        return (RangedUri) target;
    }

    @Override
    public void k(int cause) {
        Q3.n_2 client = (Q3.n_2) target;
        ReentrantLock lock = client.I;
        lock.lock();
        try {
            // If H is clear and the last result G reports D() true, the suspension goes to A once
            // and H records it; the finally block still unlocks on that early return. Otherwise H
            // is cleared and h handles the cause, so a second call while H is set goes to h.
            if (!client.H) {
                O3.b_2 result = client.G;
                if (result != null && result.D()) {
                    client.H = true;
                    client.A.onConnectionSuspended(cause);
                    return;
                }
            }
            client.H = false;
            Q3.n_2.h(client, cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long getSegmentNum(long first, long second) {
        // Any time maps to segment 0, the only one.
        return 0L;
    }

    @Override
    public void m(Bundle bundle) {
        Q3.n_2 client = (Q3.n_2) target;
        ReentrantLock lock = client.I;
        lock.lock();
        try {
            // An incoming bundle is merged into an existing E rather than replacing it; if E is
            // null the argument is stored as-is, even when null.
            Bundle current = client.E;
            if (current == null) {
                client.E = bundle;
            } else if (bundle != null) {
                current.putAll(bundle);
            }
            // Sets the result to O3.b_2.B before i runs, as e does with a supplied result.
            client.F = O3.b_2.B;
            Q3.n_2.i(client);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public void onLoginStarted() {
    }

    @Override
    public void onLoginResult(String status, String text1, String text2, String text3, int number1, String text4,
            String text5, String text6, String text7, String text8, String text9, String text10, boolean flag,
            String text11, int number2, String text12, String text13, String text14, String text15, String text16,
            int number3, String text17, String text18, int number4) {
        // Kind 10 writes through GlossyActivity.preferences; every other kind treats target as a
        // MovieUIActivity.
        switch (kind) {
            case 10: {
                GlossyActivity activity = (GlossyActivity) target;
                // Saves nothing unless the status is "1" and the activity is still running.
                if (!activity.isFinishing() && status.equals("1")) {
                    activity.preferences.saveLogin(text1, text2, text3, number1, text4, text5, text6, text7, text8,
                            text9, flag, text11, number2, text12, text13, text14, text15, text16, number3, text17,
                            text18);
                    // number4 is stored separately as the expiry; islogged is then set and
                    // applied, which schedules the write without blocking.
                    activity.preferences.setExpiry(number4);
                    ApiClient2 preferences = activity.preferences;
                    SharedPreferences.Editor editor = preferences.editor;
                    editor.putBoolean("islogged", true);
                    editor.apply();
                }
                return;
            }
            default: {
                MovieUIActivity activity = (MovieUIActivity) target;
                if (!activity.isFinishing() && status.equals("1")) {
                    activity.apiClient.saveLogin(text1, text2, text3, number1, text4, text5, text6, text7, text8,
                            text9, flag, text11, number2, text12, text13, text14, text15, text16, number3, text17,
                            text18);
                    activity.apiClient.setExpiry(number4);
                    ApiClient2 preferences = activity.apiClient;
                    SharedPreferences.Editor editor = preferences.editor;
                    editor.putBoolean("islogged", true);
                    editor.apply();
                }
                return;
            }
        }
    }

    @Override
    public long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public long getSegmentCount(long value) {
        // Exactly one segment, whatever the period duration.
        return 1L;
    }

    @Override
    public long getAvailableSegmentCount(long first, long second) {
        return 1L;
    }

    @Override
    public void t(Object source, Object taskSource) {
        try {
            R3.b_2 client = (T3.d_2) source;
            o4.j_2 completionSource = (o4.j_2) taskSource;
            com.google.android.gms.common.api.a_2<p_2> api = T3.c_2.i;
            c4.a_2 proxy = (T3.a_2) client.A();
            Parcel parcel = Parcel.obtain();
            // Interface token first, then a 0/1 presence flag, then the request's own parcel form
            // if present; the receiver must read in this order.
            parcel.writeInterfaceToken(proxy.y);
            int codecValue = c4.c_2.a;
            R3.o_2 request = (R3.o_2) target;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel; recycling in finally
            // returns the parcel to the pool even if transact throws.
            try {
                // one-way binder call
                proxy.x.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The task completes with null only after transact returns; any throwable escapes
            // unwrapped through sneakyThrow and leaves the task incomplete.
            completionSource.b(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean u(Object data, File file, z2.g_2 options) {
        InputStream stream = (InputStream) data;
        Class type = byte[].class;
        D2.h_2 arrayPool = (D2.h_2) target;
        // Borrows a 65536-byte array from the pool; the finally block hands it back through h on
        // every path.
        byte[] buffer = (byte[]) arrayPool.d(65536, type);
        boolean success = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            // Success requires the whole stream copied and the first close succeeding; the input
            // stream itself is not closed here.
            success = true;
        } catch (IOException e) {
            // Failure shows only in the return value; level 3 is Log.DEBUG, so the trace is logged
            // only when debug logging is enabled for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {}
            }
            arrayPool.h(buffer);
        }
        return success;
    }

    @Override
    public Object x() {
        Type type = (Type) target;
        // For EnumSet<Color> the first type argument is Color.class and an empty EnumSet of it is
        // returned; a raw type, wildcard or type variable throws.
        if (!(type instanceof ParameterizedType)) {
            throw new W5.p_2("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new W5.p_2("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }

    public CallbackDispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                // 8 / 0.75 + 1 = 11.67, cast to 11: room for 8 entries under the 0.75 load factor
                // without a resize.
                target = new LinkedHashMap<>((int) (8 / 0.75F + 1.0F));
                return;
            default:
                target = new z0.e_2(5, 1.0F, false);
                return;
        }
    }

    @Override
    public Object a_6() {
        switch (kind) {
            case 12: {
                // Kind 12 wraps the Application taken from the target's y field in a new f4.g_2.
                Application application = (Application) ((e_2) target).y;
                return new f4.g_2(application);
            }
            case 13: {
                C_2 value = D_2.b;
                // Kind 13 passes D_2.b to p0.a_2.B before pairing it with target in a new m_2.
                p0.a_2.B(value);
                return new m_2((C5.a_2) target, value);
            }
            default: {
                f4.U_2 provider = (f4.U_2) target;
                // Other kinds delegate to the target's own a_6 and reject a null target with
                // IllegalStateException.
                if (provider == null) {
                    throw new IllegalStateException();
                }
                return provider.a_6();
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
