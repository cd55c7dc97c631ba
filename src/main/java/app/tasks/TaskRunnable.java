/*
 * Runs one of sixteen fixed actions, chosen by the integer kind given at construction, reading its
 * inputs from the target and payload fields cast to whatever types that branch expects. Kinds 0 to
 * 14 have their own branches and every other value takes the default branch. Only those casts tie
 * a kind to its object types, so a mismatched constructor call fails with ClassCastException when
 * run is called, not when the object is built. Kinds 1 and 4 hand off to the private helpers, and
 * kind 9 runs a long, ordered measurement start-up covering component setup, app identity, default
 * consent and stored app-id reconciliation.
 */
package app.tasks;

import E3.D_2;

import N3.p_2;
import N3.s_2;
import N3.t_2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.Au;
import com.google.android.gms.internal.ads.Ba;
import com.google.android.gms.internal.ads.Bu;
import com.google.android.gms.internal.ads.Cu;
import com.google.android.gms.internal.ads.Da;
import com.google.android.gms.internal.ads.Du;
import com.google.android.gms.internal.ads.Eu;
import com.google.android.gms.internal.ads.Fu;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.Iq;
import com.google.android.gms.internal.ads.L7_2;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.NE;
import com.google.android.gms.internal.ads.O6_2;
import com.google.android.gms.internal.ads.SE;
import com.google.android.gms.internal.ads.Zr;
import com.google.android.gms.internal.ads.bK;
import com.google.android.gms.internal.ads.cE;
import com.google.android.gms.internal.ads.cK;
import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.fE;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.lK;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.mE;
import com.google.android.gms.internal.ads.oD;
import com.google.android.gms.internal.ads.pG;
import com.google.android.gms.internal.ads.pI;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.sE;
import com.google.android.gms.internal.ads.sK;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.xs;
import com.google.android.gms.internal.ads.yD;
import com.google.android.gms.internal.measurement.F5_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.q0_2;

import app.measurement.B0_2;
import app.measurement.E_2;
import app.measurement.G0_2;
import app.measurement.H0_2;
import app.measurement.I1_2;
import app.measurement.K_2;
import app.measurement.N0_2;
import app.measurement.N_2;
import app.measurement.O_2;
import app.measurement.P0_2;
import app.measurement.U0_2;
import app.measurement.U1_2;
import app.measurement.U_2;
import app.measurement.W_2;
import app.measurement.Y0_2;
import app.measurement.Z_2;
import app.measurement.d2_2;
import app.measurement.e2_2;
import app.measurement.f0_2;
import app.measurement.f2_2;
import app.measurement.g2_2;
import app.measurement.i0_2;
import app.measurement.j0_2;
import app.measurement.l0_2;
import app.measurement.t0_2;
import app.measurement.u0_2;
import app.measurement.u1_2;
import app.measurement.y0_2;
import app.measurement.z0_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.util.concurrent.ListenableFuture;

import u3.K0_2;
import u3.f1_2;

import x3.S_2;

/**
 * All three fields are final and set only in the constructors, so an instance runs the same branch
 * on every call to run; calling run again repeats that branch's side effects.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 14 each have a case, and any other value, negative ones
     * included, goes to the default branch.
     */
    public final int kind;
    /**
     * Typed as Object and cast inside each branch; its expected type depends entirely on kind.
     */
    public final Object target;
    /**
     * Also cast per branch; in the default branch it must be a qj because it is used as the
     * executor for the follow-up task.
     */
    public final Object payload;

    /**
     * Fixes kind at 3; the payload is cast to L7_2 here, so an xs argument that is not also an
     * L7_2 throws ClassCastException during construction rather than in run.
     */
    public TaskRunnable(Zr target, xs payload) {
        this.kind = 3;
        this.target = target;
        this.payload = (L7_2) payload;
    }

    /**
     * Used by kind 1, with target an hl and payload a dx. The check and the clearing happen while
     * holding the holder's monitor, so a second run synchronized on the same holder finds e
     * already null and posts nothing. The D_2 task is only posted when both e and d are non-null,
     * and it captures the old e value before the field is cleared.
     */
    private void clearPendingCallback() {
        gl glWrapper = new gl((hl) this.target);
        dx holder = (dx) this.payload;
        synchronized (holder) {
            SE pending = holder.e;
            if (pending != null && holder.d != null) {
                // The result of getClass is discarded; the call only makes a null value in that
                // field fail with NullPointerException before anything is posted.
                t3.m_2.A.v.getClass();
                cx.i(new D_2(pending, 8, glWrapper));
                holder.e = null;
                holder.d.M0(null);
            }
        }
    }

    /**
     * Used by kind 4, with target a Du and payload a JSON string. For each adapter key under
     * initializer_settings.config it starts a timeout-bounded future, attaches Au to it, parses
     * that adapter's format list, and asks h to create the adapter, queuing Cu on executor j when
     * creation succeeds. After the loop, all timeout futures are combined and Bu is attached to
     * the result. A top-level parse failure goes straight to the reporting path in the catch
     * block.
     */
    private void parseInitializerConfig() {
        Fu initializer = ((Du) this.target).x;
        String config = (String) this.payload;
        mE log = O6_2.d(initializer.f, 5);
        log.f();
        try {
            ArrayList adapters = new ArrayList();
            // Throws JSONException when the text is not a JSON object, or when either of the two
            // nested keys is missing or not an object; in that case no adapter is touched.
            JSONObject jsonObject = new JSONObject(config).getJSONObject("initializer_settings").getJSONObject("config");
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String adapterName = iterator.next();
                mE itemLog = O6_2.d(initializer.f, 5);
                itemLog.f();
                itemLog.N(adapterName);
                Object lock = new Object();
                sj waiter = new sj();
                Da timeoutFlag = La.E1;
                // The timeout length comes from the E1 flag, read as a number of seconds; the same
                // future is given the Au listener below and is collected in adapters for the
                // combined wait.
                ListenableFuture future = lK.x(waiter, (Long) u3.r_2.d.c.a(timeoutFlag), TimeUnit.SECONDS, initializer.k);
                initializer.l.b(adapterName);
                initializer.o.A(adapterName);
                t3.m_2.A.j.getClass();
                long elapsedRealtime;
                // One timestamp is shared by Au and Eu, so both measure elapsed time from the same
                // instant for this adapter.
                long startTime = elapsedRealtime = SystemClock.elapsedRealtime();
                ListenableFuture queued;
                Au request;
                (queued = future).addListener(request = new Au(elapsedRealtime, waiter, initializer, itemLog, lock, adapterName), initializer.i);
                adapters.add(queued);
                // The lock and waiter are created fresh on each iteration, so whatever Au and Eu
                // share through them belongs to this adapter alone.
                Eu eventLog = new Eu(startTime, waiter, initializer, itemLog, lock, adapterName);
                JSONObject adapterConfig = jsonObject.optJSONObject(adapterName);
                ArrayList formats = new ArrayList();
                // A missing entry for the adapter leaves formats empty. A missing data array, or
                // an item that is not an object, throws into the empty catch, which keeps the
                // entries parsed so far. Example: data [{"format":"banner","data":{"k":"v"}}, 5]
                // yields one he("banner", {k="v"}) before index 1 throws.
                if (adapterConfig != null) {
                    try {
                        JSONArray jsonArray = adapterConfig.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject formatEntry = jsonArray.getJSONObject(i);
                            // A missing format becomes an empty string rather than skipping the
                            // entry.
                            String format = formatEntry.optString("format", "");
                            JSONObject formatData = formatEntry.optJSONObject("data");
                            Bundle bundle = new Bundle();
                            if (formatData != null) {
                                Iterator<String> dataKeys = formatData.keys();
                                while (dataKeys.hasNext()) {
                                    String key = dataKeys.next();
                                    // Every value is stored as a string; a numeric 3, for example,
                                    // is stored as "3".
                                    bundle.putString(key, formatData.optString(key, ""));
                                }
                            }
                            formats.add(new he(format, bundle));
                        }
                    } catch (JSONException ignored) {}
                }
                // Called once for each adapter before creation is attempted, with 0, an empty
                // string and false.
                initializer.d(adapterName, 0, "", false);
                try {
                    // If h.b throws oD, no Cu is queued for this adapter and Eu reports the
                    // failure instead. The adapter's timeout future is already in adapters, so the
                    // combined wait still includes it.
                    yD response = initializer.h.b(adapterName, new JSONObject());
                    initializer.j.execute(new Cu(initializer, adapterName, eventLog, response, formats));
                } catch (oD ex) {
                    try {
                        eventLog.L("Failed to create Adapter.");
                    } catch (RemoteException remoteException) {
                        // A failure while reporting is logged, and the loop moves on to the next
                        // adapter.
                        y3.i_2.e("", remoteException);
                    }
                }
            }
            // Combines every per-adapter timeout future; Bu is attached through bK to run on
            // executor i, and M is assigned before v is called on the combined object.
            pI futures = pI.u(adapters);
            Bu completionCallback = new Bu(initializer, log);
            sK scheduler = initializer.i;
            cK combined = new cK(futures, false, false);
            combined.M = new bK(combined, completionCallback, scheduler);
            combined.v();
        } catch (JSONException exception) {
            S_2.l("Malformed CLD response", exception);
            initializer.o.m("MalformedJson");
            ku stats = initializer.l;
            // The event map is added to the shared list stats.b only while holding stats' monitor,
            // and only when the P1 flag is on.
            synchronized (stats) {
                Ba flag = La.P1;
                if ((Boolean) u3.r_2.d.c.a(flag)) {
                    HashMap map = stats.e();
                    map.put("action", "aaia");
                    map.put("aair", "MalformedJson");
                    stats.b.add(map);
                }
            }
            initializer.e.c(exception);
            t3.m_2.A.g.i("AdapterInitializer.updateAdapterStatus", exception);
            sE callback = initializer.p;
            log.o(exception);
            log.q(false);
            callback.b(log.p());
        }
    }

    @Override
    public final void run() {
        // Every case ends with return, so branches never fall through into each other.
        switch (this.kind) {
            case 0: {
                // Kind 0: target is an s_2 and payload an IBinder, and all state changes happen
                // under the target's monitor. A null binder, or a RemoteException while wrapping
                // it, is reported through a(0, ...) and leaves x unchanged. Because x is set to 2
                // only after z has been assigned, reaching that state through this path implies z
                // holds a wrapped binder. The p_2 task is queued on C.b only on success.
                s_2 connection = (s_2) this.target;
                IBinder binder = (IBinder) this.payload;
                synchronized (connection) {
                    if (binder == null) {
                        connection.a(0, "Null service connection");
                    } else {
                        try {
                            connection.z = new t_2(binder);
                        } catch (RemoteException e) {
                            connection.a(0, e.getMessage());
                            return;
                        }
                        connection.x = 2;
                        connection.C.b.execute(new p_2(0, connection));
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 expects target hl and payload dx, which the helper casts.
                clearPendingCallback();
                return;
            }
            case 2: {
                // Kind 2: the payload map is passed unchanged to x.N under the key pubVideoCmd.
                ll adView = (ll) this.target;
                adView.x.N("pubVideoCmd", (HashMap) this.payload);
                return;
            }
            case 3: {
                // Kind 3, built by the two-argument constructor: the target Zr receives the
                // payload through w.
                L7_2 payloadAd = (L7_2) this.payload;
                ((Zr) this.target).w((xs) payloadAd);
                return;
            }
            case 4: {
                // Kind 4 expects target Du and payload String, which the helper casts.
                parseInitializerConfig();
                return;
            }
            case 5: {
                // Kind 5 does nothing unless both the z4 flag and tq.I.a are true; the payload is
                // only cast to View once both checks pass.
                Ba flag = La.z4;
                if ((Boolean) u3.r_2.d.c.a(flag) && tq.I.a) {
                    View view = (View) this.payload;
                    ((NE) this.target).c(view);
                }
                return;
            }
            case 6: {
                // Kind 6: the target's getClass call only forces a null check. W is called on the
                // view first. Options are passed to M4 only when both owner.d.a and the value
                // returned by q are non-null. When the Z0 flag is on and the view is not attached
                // to a window, the view is paused and x.x0 is set to true.
                Gx owner = (Gx) this.target;
                owner.getClass();
                hl view = (hl) this.payload;
                view.W();
                ll adView = view.x.q();
                f1_2 options = owner.d.a;
                if (options != null && adView != null) {
                    adView.M4(options);
                }
                Ba flag = La.Z0;
                if ((Boolean) u3.r_2.d.c.a(flag) && !view.isAttachedToWindow()) {
                    view.onPause();
                    view.x.x0 = true;
                }
                return;
            }
            case 7: {
                // Kind 7 wraps the listener in a kp with code 17 and hands it to the handler
                // reached through the target's f.c.
                Iq handler = ((fE) this.target).f.c;
                cE listener = (cE) this.payload;
                handler.T(new kp(17, listener));
                return;
            }
            case 8: {
                Context context = (Context) this.target;
                // Kind 8 builds a pG from the context with the fixed tag GLAS and passes it to the
                // payload's b method.
                pG instance = pG.a(context, "GLAS");
                o4.j_2 taskSource = (o4.j_2) this.payload;
                taskSource.b(instance);
                return;
            }
            case 9: {
                // Initializes the measurement components, the app identity and the consent defaults.
                N0_2 config = (N0_2) this.target;
                z0_2 measurement = (z0_2) this.payload;
                t0_2 scheduler = measurement.G;
                // z0_2.f is applied to a component before it is used, throughout this branch, and
                // B is called on the scheduler before any component is built.
                z0_2.f(scheduler);
                scheduler.B();
                // Each new component is initialized, through D or G, before it is stored on the
                // root. The identity object gets M = 0, N = null and F taken from config.f before
                // G runs.
                j4.w_2 envComponent = new j4.w_2(measurement);
                envComponent.D();
                measurement.S = envComponent;
                long identitySetting = config.f;
                O_2 appIdentity = new O_2(measurement);
                appIdentity.M = 0L;
                appIdentity.N = null;
                appIdentity.F = identitySetting;
                appIdentity.G();
                measurement.T = appIdentity;
                j4.S_2 auxComponent = new j4.S_2(measurement);
                auxComponent.G();
                measurement.Q = auxComponent;
                u1_2 serviceClient = new u1_2(measurement);
                serviceClient.G();
                measurement.R = serviceClient;
                d2_2 utils = measurement.I;
                // Utils, storage and identity each follow the same guard: a set z flag throws
                // IllegalStateException ("Can't initialize twice"). Otherwise the step increments
                // the root's d0 counter and sets z, and that counter is compared with b0 further
                // down.
                if (utils.z) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.B();
                Random random = new SecureRandom();
                // The random id comes from SecureRandom, and a first draw of zero is redrawn once
                // before the value is stored in B.
                long nextLong = random.nextLong();
                if (nextLong == 0L) {
                    nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        utils.j().G.c("Utils falling back to Random for random id");
                    }
                }
                utils.B.set(nextLong);
                ((z0_2) utils.y).d0.incrementAndGet();
                utils.z = true;
                f0_2 storage = measurement.E;
                if (storage.z) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Opens the prefs file, keeps it in A, and copies its has_been_opened value into
                // Q. When that value is false, the flag is written as true with apply, so Q is
                // false on the first start and true on later ones once the write has landed.
                if (!(storage.Q = (storage.A = ((z0_2) storage.y).x
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0))
                        .getBoolean("has_been_opened", false))) {
                    SharedPreferences.Editor editor = storage.A.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // Negative flag values are clamped, so -5 becomes 0, while 120 stays 120.
                long boundedValue = Math.max(0L, E_2.d.a(null).longValue());
                storage.D = new i0_2(storage, boundedValue);
                ((z0_2) storage.y).d0.incrementAndGet();
                storage.z = true;
                O_2 identity = measurement.T;
                if (identity.z) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                z0_2 identityOwner = (z0_2) identity.y;
                Context context = identityOwner.x;
                String resourcePackage = identityOwner.P;
                String packageName = context.getPackageName();
                Context appContext = identityOwner.x;
                PackageManager packageManager = appContext.getPackageManager();
                String emptyAppId = "";
                String installer = "unknown";
                String versionName = "Unknown";
                int versionCode = Integer.MIN_VALUE;
                // Starts from installer unknown, versionName Unknown and versionCode
                // Integer.MIN_VALUE. A null package manager keeps all three and logs. A null
                // installer becomes manual_install, one specific installer name is replaced by an
                // empty string, and an IllegalArgumentException keeps unknown. A null PackageInfo
                // leaves the block with the version defaults, and NameNotFoundException falls
                // through to the error log.
                packageLookup: {
                    if (packageManager == null) {
                        U_2 logger = identity.j();
                        Z_2 loggedAppId = U_2.F(packageName);
                        logger.D.b(loggedAppId, "PackageManager is null, app identity information might be inaccurate. appId");
                    } else {
                        try {
                            installer = packageManager.getInstallerPackageName(packageName);
                        } catch (IllegalArgumentException e) {
                            U_2 logger = identity.j();
                            Z_2 loggedAppId = U_2.F(packageName);
                            logger.D.b(loggedAppId, "Error retrieving app installer package name. appId");
                        }
                        if (installer == null) {
                            installer = "manual_install";
                        } else if ("com.android.vending".equals(installer)) {
                            installer = "";
                        }
                        String appLabel = "Unknown";
                        packageInfoError: {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                                if (packageInfo == null) {
                                    break packageLookup;
                                }
                                CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                                appLabel = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                            } catch (PackageManager.NameNotFoundException e) {
                                break packageInfoError;
                            }
                            // Reached only when getPackageInfo returned a non-null value, after
                            // which the labeled break skips the error log.
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                            break packageLookup;
                        }
                        U_2 logger = identity.j();
                        Z_2 loggedAppId = U_2.F(packageName);
                        logger.D.a(loggedAppId, appLabel, "Error retrieving package info. appId, appName");
                    }
                }
                identity.A = packageName;
                identity.D = installer;
                identity.B = versionName;
                identity.C = versionCode;
                identity.E = 0L;
                String initAppId = identityOwner.y;
                // Equals 1 only when the root's y is non-empty and its z equals "am"; in that case
                // y is copied into K further down.
                int amFlag = !TextUtils.isEmpty(initAppId) && "am".equals(identityOwner.z) ? 1 : 0;
                // The collection state from k only picks a log line here: 0 means enabled, 1 to 8
                // each log their own reason, and any other value also logs an invalid-state error.
                // Only 0 sets enabledFlag.
                int collectionState = identityOwner.k();
                switch (collectionState) {
                    case 0: {
                        identity.j().L.c("App measurement collection enabled");
                        break;
                    }
                    case 1: {
                        identity.j().J.c("App measurement deactivated via the manifest");
                        break;
                    }
                    case 2: {
                        identity.j().L.c("App measurement deactivated via the init parameters");
                        break;
                    }
                    case 3: {
                        identity.j().J.c("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    }
                    case 4: {
                        identity.j().J.c("App measurement disabled via the manifest");
                        break;
                    }
                    case 5: {
                        identity.j().L.c("App measurement disabled via the init parameters");
                        break;
                    }
                    case 6: {
                        identity.j().I.c("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    }
                    case 7: {
                        identity.j().J.c("App measurement disabled via the global data collection setting");
                        break;
                    }
                    case 8: {
                        identity.j().J.c("App measurement disabled due to denied storage consent");
                        break;
                    }
                    default: {
                        identity.j().J.c("App measurement disabled");
                        identity.j().E.c("Invalid scion state in identity");
                    }
                }
                int enabledFlag = collectionState == 0 ? 1 : 0;
                identity.J = "";
                identity.K = "";
                if (amFlag != 0) {
                    identity.K = initAppId;
                }
                // Looks up the google_app_id string resource in resourcePackage, or in the package
                // from u0_2.a when that is empty. A zero identifier or a NotFoundException gives
                // null, which leaves J as an empty string. Only a non-empty result triggers the
                // admob_app_id lookup, and that result always replaces K, even with null,
                // overwriting a value copied from y.
                try {
                    Resources resources = appContext.getResources();
                    int identifier = resources.getIdentifier("google_app_id", "string",
                            !TextUtils.isEmpty(resourcePackage) ? resourcePackage : u0_2.a(appContext));
                    String string;
                    if (identifier != 0) {
                        try {
                            string = resources.getString(identifier);
                        } catch (Resources.NotFoundException e) {
                            string = null;
                        }
                    } else {
                        string = null;
                    }
                    identity.J = !TextUtils.isEmpty(string) ? string : emptyAppId;
                    if (!TextUtils.isEmpty(string)) {
                        Resources resources1 = appContext.getResources();
                        int identifier1 = resources1.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(resourcePackage) ? u0_2.a(appContext) : resourcePackage);
                        String string1;
                        if (identifier1 != 0) {
                            try {
                                string1 = resources1.getString(identifier1);
                            } catch (Resources.NotFoundException e) {
                                string1 = null;
                            }
                        } else {
                            string1 = null;
                        }
                        identity.K = string1;
                    }
                    if (enabledFlag != 0) {
                        // Logs J when it is set and falls back to K otherwise.
                        identity.j().L.a(identity.A, TextUtils.isEmpty(identity.J) ? identity.K : identity.J,
                                "App measurement enabled for app package, google app id");
                    }
                } catch (IllegalStateException e) {
                    U_2 logger = identity.j();
                    Z_2 loggedAppId = U_2.F(packageName);
                    logger.D.a(loggedAppId, e, "Fetching Google App Id failed with exception. appId");
                }
                // G is reset to null first. It ends up holding the list only when the metadata key
                // names a string array that loads, is non-empty, and has every entry accepted by
                // z0. A null list or a failed load leaves G null. An empty list is ignored with a
                // warning. One rejected entry discards the whole list; for example, with ["a","b"]
                // and "b" rejected, G stays null.
                identity.G = null;
                j4.g_2 metadataConfig = identityOwner.D;
                metadataConfig.getClass();
                R3.l_2.e("analytics.safelisted_events");
                BaseBundle bundle = metadataConfig.H();
                Integer arrayResId;
                if (bundle == null) {
                    metadataConfig.j().D.c("Failed to load metadata: Metadata bundle is null");
                    arrayResId = null;
                } else if (bundle.containsKey("analytics.safelisted_events")) {
                    arrayResId = bundle.getInt("analytics.safelisted_events");
                } else {
                    arrayResId = null;
                }
                List safelistedEvents;
                if (arrayResId != null) {
                    try {
                        String[] stringArray = ((z0_2) metadataConfig.y).x.getResources().getStringArray(arrayResId);
                        if (stringArray != null) {
                            safelistedEvents = Arrays.asList(stringArray);
                        } else {
                            safelistedEvents = null;
                        }
                    } catch (Resources.NotFoundException e) {
                        metadataConfig.j().D.b(e, "Failed to load string array from metadata: resource not found");
                        safelistedEvents = null;
                    }
                } else {
                    safelistedEvents = null;
                }
                safelistEmpty: {
                    safelistLoop: {
                        if (safelistedEvents != null) {
                            if (safelistedEvents.isEmpty()) {
                                identity.j().I.c("Safelisted event list is empty. Ignoring");
                                break safelistEmpty;
                            }
                            Iterator iterator = safelistedEvents.iterator();
                            String safelistedEvent;
                            do {
                                if (!iterator.hasNext()) {
                                    break safelistLoop;
                                }
                                safelistedEvent = (String) iterator.next();
                            } while (identity.A().z0("safelisted event", safelistedEvent));
                            break safelistEmpty;
                        }
                    }
                    identity.G = safelistedEvents;
                }
                if (packageManager != null) {
                    identity.I = X3.a_2.n(appContext) ? 1 : 0;
                } else {
                    identity.I = 0;
                }
                // This is the third counted initialization in this branch, after utils and
                // storage.
                identityOwner.d0.incrementAndGet();
                identity.z = true;
                U_2 logger = measurement.F;
                z0_2.f(logger);
                Long version = 102001L;
                W_2 infoLog = logger.J;
                infoLog.b(version, "App measurement initialized, version");
                z0_2.f(logger);
                infoLog.c("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                // The debug-mode hints are logged only when the root's y is empty; D0, given the
                // identity's debug app and the config's A, decides which of the two messages
                // appears.
                String debugApp = appIdentity.I();
                boolean empty = TextUtils.isEmpty(measurement.y);
                j4.g_2 featureConfig = measurement.D;
                if (empty) {
                    if (utils.D0(debugApp, featureConfig.A)) {
                        z0_2.f(logger);
                        infoLog.c("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        z0_2.f(logger);
                        infoLog.c("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugApp);
                    }
                }
                z0_2.f(logger);
                logger.K.c("Debug-level message logging enabled");
                // A mismatch between the expected count b0 and the number of completed
                // initializations is only logged; start-up continues and U is still set to true.
                int expectedCount = measurement.b0;
                AtomicInteger initializedCount = measurement.d0;
                if (expectedCount != initializedCount.get()) {
                    z0_2.f(logger);
                    Integer expected = measurement.b0;
                    Integer actual = initializedCount.get();
                    logger.D.a(expected, actual, "Not all components initialized");
                }
                measurement.U = true;
                q0_2 initParams = config.g;
                t0_2 currentScheduler = measurement.G;
                z0_2.f(currentScheduler);
                currentScheduler.B();
                F5_2.a();
                // When flag H0 is on and I0 returns 1, a receiver for the triggers-available
                // action is registered now; the same check is repeated near the end of this branch
                // to start the trigger thread.
                if (featureConfig.O(null, E_2.H0)) {
                    z0_2.d(utils);
                    utils.B();
                    if (utils.I0() == 1L) {
                        utils.B();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        z0_2 receiverOwner = (z0_2) utils.y;
                        f2_2 receiver = new f2_2(receiverOwner);
                        H.a_2.c(receiverOwner.x, receiver, filter);
                        utils.j().K.c("Registered app receiver");
                    }
                }
                z0_2.d(storage);
                H0_2 storedConsent = storage.M();
                o4_2.a();
                H0_2.a_2 analyticsStorage = H0_2.a_2.ANALYTICS_STORAGE;
                G0_2 uninitialized = G0_2.UNINITIALIZED;
                K_2<Boolean> consentStatusFlag = E_2.X0;
                // The X0 flag decides whether manifest defaults are read as tri-state G0_2 values
                // through K or as nullable Booleans through M. Either way there are three
                // outcomes: a manifest default accepted by storage.G(-10) becomes a consent with
                // source -10; otherwise a non-empty app id and a stored source of 0, 10, 30 or 40
                // sends an all-null -10 consent to N; otherwise a start bundle accepted by
                // storage.G(30) and passing q is used. Anything else leaves defaultConsent null.
                boolean useConsentStatus = featureConfig.O(null, consentStatusFlag);
                long firstOpenTime = measurement.e0;
                P0_2 eventManager = measurement.M;
                int consentSource = storedConsent.b;
                H0_2 defaultConsent;
                if (useConsentStatus) {
                    G0_2 adStorage = featureConfig.K("google_analytics_default_allow_ad_storage", false);
                    G0_2 analyticsStorageDefault = featureConfig.K("google_analytics_default_allow_analytics_storage", false);
                    if ((adStorage != uninitialized || analyticsStorageDefault != uninitialized) && storage.G(-10)) {
                        EnumMap map = new EnumMap(H0_2.a_2.class);
                        map.put(H0_2.a_2.AD_STORAGE, adStorage);
                        map.put(analyticsStorage, analyticsStorageDefault);
                        defaultConsent = new H0_2(map, -10);
                    } else if (!TextUtils.isEmpty(measurement.o().J())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        z0_2.e(eventManager);
                        eventManager.N(new H0_2(null, null, -10), firstOpenTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle startBundle;
                        if (!TextUtils.isEmpty(measurement.o().J()) || initParams == null || (startBundle = initParams.D) == null || !storage.G(30)
                                || !(defaultConsent = H0_2.d(30, startBundle)).q()) {
                            defaultConsent = null;
                        }
                    }
                } else {
                    Boolean adStorageAllowed = featureConfig.M("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorageAllowed = featureConfig.M("google_analytics_default_allow_analytics_storage");
                    if ((adStorageAllowed != null || analyticsStorageAllowed != null) && storage.G(-10)) {
                        defaultConsent = new H0_2(adStorageAllowed, analyticsStorageAllowed, -10);
                    } else if (!TextUtils.isEmpty(measurement.o().J())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        z0_2.e(eventManager);
                        eventManager.N(new H0_2(null, null, -10), firstOpenTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle startBundle;
                        if (!TextUtils.isEmpty(measurement.o().J()) || initParams == null || (startBundle = initParams.D) == null || !storage.G(30)
                                || !(defaultConsent = H0_2.d(30, startBundle)).q()) {
                            defaultConsent = null;
                        }
                    }
                }
                // A null default falls back to the stored consent, which is then passed to M.
                // Example: with no manifest defaults, a non-empty app id and a stored source of
                // 40, N receives the all-null consent and M receives the stored one.
                if (defaultConsent != null) {
                    z0_2.e(eventManager);
                    eventManager.N(defaultConsent, firstOpenTime, featureConfig.O(null, E_2.a1));
                } else {
                    defaultConsent = storedConsent;
                }
                z0_2.e(eventManager);
                eventManager.M(defaultConsent);
                storage.B();
                // The stored dma_consent_settings string is parsed once, and its source value is
                // what gates the ad-user-data defaults below.
                int dmaSource = j4.t_2.b(storage.K().getString("dma_consent_settings", null)).a;
                o4_2.a();
                // Ad personalization is only logged here, never applied. The ad-user-data default
                // from the manifest is applied with source -10 when H0_2.h(-10, dmaSource) allows
                // it, and the block then ends. Otherwise a non-empty app id with a source of 0 or
                // 30 applies an empty -10 setting, and with an empty app id the start bundle is
                // used instead.
                consentBlock: {
                    if (featureConfig.O(null, consentStatusFlag)) {
                        G0_2 adPersonalization = featureConfig.K("google_analytics_default_allow_ad_personalization_signals", true);
                        if (adPersonalization != uninitialized) {
                            z0_2.f(logger);
                            logger.L.b(adPersonalization, "Default ad personalization consent from Manifest");
                        }
                        G0_2 adUserData = featureConfig.K("google_analytics_default_allow_ad_user_data", true);
                        if (adUserData != uninitialized && H0_2.h(-10, dmaSource)) {
                            z0_2.e(eventManager);
                            EnumMap map = new EnumMap(H0_2.a_2.class);
                            map.put(H0_2.a_2.AD_USER_DATA, adUserData);
                            eventManager.L(new j4.t_2(map, -10, null, null), featureConfig.O(null, E_2.a1));
                            break consentBlock;
                        }
                    } else {
                        Boolean adUserDataAllowed = featureConfig.M("google_analytics_default_allow_ad_user_data");
                        if (adUserDataAllowed != null && H0_2.h(-10, dmaSource)) {
                            z0_2.e(eventManager);
                            eventManager.L(new j4.t_2(-10, adUserDataAllowed, null, null), featureConfig.O(null, E_2.a1));
                            break consentBlock;
                        }
                    }
                    if (!TextUtils.isEmpty(measurement.o().J()) && (dmaSource == 0 || dmaSource == 30)) {
                        z0_2.e(eventManager);
                        eventManager.L(new j4.t_2(-10, null, null, null), featureConfig.O(null, E_2.a1));
                    } else {
                        adStorageLoop: {
                            if (TextUtils.isEmpty(measurement.o().J()) && initParams != null) {
                                Bundle startBundle = initParams.D;
                                if (startBundle != null && H0_2.h(30, dmaSource)) {
                                    j4.t_2 dmaConsent = j4.t_2.a(30, startBundle);
                                    // The bundle-derived setting is applied only if at least one
                                    // of its values is not UNINITIALIZED; when every value is
                                    // UNINITIALIZED the loop exits through the labeled break and L
                                    // is not called.
                                    Iterator<G0_2> iterator = dmaConsent.e.values().iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break adStorageLoop;
                                        }
                                    } while ((G0_2) iterator.next() == uninitialized);
                                    z0_2.e(eventManager);
                                    eventManager.L(dmaConsent, featureConfig.O(null, E_2.a1));
                                }
                            }
                        }
                        // The allow_personalized_ads user property is set from the start bundle
                        // only when the app id is empty, L.a returns null, and the bundle yields a
                        // non-null value; the origin passed is initParams.B.
                        if (TextUtils.isEmpty(measurement.o().J()) && initParams != null) {
                            Bundle startBundle = initParams.D;
                            if (startBundle != null && storage.L.a() == null) {
                                Boolean personalizedAds = j4.t_2.c(startBundle);
                                if (personalizedAds != null) {
                                    z0_2.e(eventManager);
                                    String personalizedAdsValue = personalizedAds.toString();
                                    eventManager.R(initParams.B, personalizedAdsValue, "allow_personalized_ads", false);
                                }
                            }
                        }
                    }
                }
                Boolean tcfEnabled = featureConfig.M("google_analytics_tcf_data_enabled");
                // A missing TCF setting counts as enabled. The listener is created only while R is
                // null, so repeat runs reuse the same instance for registration.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    z0_2.f(logger);
                    logger.K.c("TCF client enabled.");
                    z0_2.e(eventManager);
                    eventManager.B();
                    eventManager.j().K.c("Register tcfPrefChangeListener.");
                    if (eventManager.R == null) {
                        z0_2 listenerOwner = (z0_2) eventManager.y;
                        eventManager.S = new Y0_2(eventManager, listenerOwner, 0);
                        U0_2 prefListener = new U0_2();
                        prefListener.a = eventManager;
                        eventManager.R = prefListener;
                    }
                    eventManager.z().J().registerOnSharedPreferenceChangeListener(eventManager.R);
                    z0_2.e(eventManager);
                    eventManager.b0();
                }
                j0_2 firstOpenPref = storage.E;
                // First open is persisted only while the stored value is 0, so a value that is
                // already stored survives this step; the branch that resets ids below overwrites
                // it.
                if (firstOpenPref.a() == 0L) {
                    z0_2.f(logger);
                    Long firstOpen = firstOpenTime;
                    logger.L.b(firstOpen, "Persisting first open");
                    firstOpenPref.b(firstOpenTime);
                }
                z0_2.e(eventManager);
                g2_2 tracker = eventManager.O;
                // V is cleared to null only when both b and c return true.
                if (tracker.b() && tracker.c()) {
                    f0_2 linkedStorage = tracker.a.E;
                    z0_2.d(linkedStorage);
                    linkedStorage.V.b(null);
                }
                serviceCheck: {
                    // When i returns false, diagnostics run only if g returns true: missing
                    // permissions are logged, receiver and service checks run unless the context
                    // check or the config's G passes, and the upload-disabled message is logged.
                    // The id and service work in the else branch is then skipped entirely.
                    if (!measurement.i()) {
                        if (measurement.g()) {
                            z0_2.d(utils);
                            if (!utils.E0("android.permission.INTERNET")) {
                                z0_2.f(logger);
                                logger.D.c("App is missing INTERNET permission");
                            }
                            if (!utils.E0("android.permission.ACCESS_NETWORK_STATE")) {
                                z0_2.f(logger);
                                logger.D.c("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context measurementContext = measurement.x;
                            if (!X3.c_2.a(measurementContext).c() && !featureConfig.G()) {
                                if (!d2_2.h0(measurementContext)) {
                                    z0_2.f(logger);
                                    logger.D.c("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!d2_2.t0(measurementContext)) {
                                    z0_2.f(logger);
                                    logger.D.c("AppMeasurementService not registered/enabled");
                                }
                            }
                            z0_2.f(logger);
                            logger.D.c("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(measurement.o().J());
                        l0_2 cachedIdPref = storage.F;
                        idCheck: {
                            // The id reconciliation is skipped only when both the app id J and the
                            // K id of the identity are empty.
                            if (noGmpAppId) {
                                O_2 currentIdentity = measurement.o();
                                currentIdentity.F();
                                if (TextUtils.isEmpty(currentIdentity.K)) {
                                    break idCheck;
                                }
                            }
                            measurement.s();
                            String gmpAppId = measurement.o().J();
                            storage.B();
                            String storedGmpAppId = storage.K().getString("gmp_app_id", null);
                            O_2 currentIdentity = measurement.o();
                            currentIdentity.F();
                            String adMobAppId = currentIdentity.K;
                            storage.B();
                            // When o0 reports an id change, every key in that preferences file is
                            // cleared except measurement_enabled, which is read first and
                            // rewritten. For example, {gmp_app_id="old",
                            // measurement_enabled=false, other=1} becomes
                            // {measurement_enabled=false}. The p, R and first-open state are then
                            // reset and the cached id is cleared.
                            if (d2_2.o0(gmpAppId, storedGmpAppId, adMobAppId, storage.K().getString("admob_app_id", null))) {
                                z0_2.f(logger);
                                logger.J.c("Rechecking which service to use due to a GMP App Id change");
                                storage.B();
                                storage.B();
                                Boolean measurementEnabled;
                                if (storage.K().contains("measurement_enabled")) {
                                    measurementEnabled = storage.K().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = storage.K().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    storage.B();
                                    SharedPreferences.Editor editor2 = storage.K().edit();
                                    editor2.putBoolean("measurement_enabled", measurementEnabled);
                                    editor2.apply();
                                }
                                measurement.p().K();
                                measurement.R.O();
                                measurement.R.N();
                                firstOpenPref.b(firstOpenTime);
                                cachedIdPref.b(null);
                            }
                            // The current ids are written on every pass through this block,
                            // changed or not, so the next start compares against them.
                            String newGmpAppId = measurement.o().J();
                            storage.B();
                            SharedPreferences.Editor editor = storage.K().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();
                            O_2 latestIdentity = measurement.o();
                            latestIdentity.F();
                            String newAdMobAppId = latestIdentity.K;
                            storage.B();
                            SharedPreferences.Editor editor2 = storage.K().edit();
                            editor2.putString("admob_app_id", newAdMobAppId);
                            editor2.apply();
                        }
                        // The cached id is dropped unless the stored consent grants analytics
                        // storage, and what remains is passed to f0.
                        if (!storage.M().i(analyticsStorage)) {
                            cachedIdPref.b(null);
                        }
                        z0_2.e(eventManager);
                        eventManager.f0(cachedIdPref.a());
                        z0_2.d(utils);
                        // Probes by class name through the app's class loader; if the class is
                        // absent, any stored rollouts value is cleared with a warning.
                        int hasRemoteConfig = 0;
                        try {
                            ((z0_2) utils.y).x.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = 1;
                        } catch (ClassNotFoundException e) {
                        }
                        if (hasRemoteConfig == 0) {
                            l0_2 rolloutsPref = storage.U;
                            if (!TextUtils.isEmpty(rolloutsPref.a())) {
                                z0_2.f(logger);
                                logger.G.c("Remote config removed with active feature rollouts");
                                rolloutsPref.b(null);
                            }
                        }
                        // With both ids empty the rest of this branch, including collection and
                        // the client calls, is skipped.
                        if (TextUtils.isEmpty(measurement.o().J())) {
                            O_2 currentIdentity = measurement.o();
                            currentIdentity.F();
                            if (TextUtils.isEmpty(currentIdentity.K)) {
                                break serviceCheck;
                            }
                        }
                        boolean collectionEnabled = measurement.g();
                        SharedPreferences preferences = storage.A;
                        // The deferred flag is written only when prefs are missing or lack the
                        // key, and the deactivated setting is not true; the value is the inverse
                        // of collectionEnabled, so an enabled app stores false.
                        if (preferences == null ? true : !preferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = featureConfig.M("firebase_analytics_collection_deactivated");
                            if ((deactivated != null && deactivated.booleanValue() ? 1 : 0) == 0) {
                                storage.I(!collectionEnabled);
                            }
                        }
                        if (collectionEnabled) {
                            z0_2.e(eventManager);
                            eventManager.Y();
                        }
                        I1_2 lifecycle = measurement.H;
                        z0_2.e(lifecycle);
                        lifecycle.C.a();
                        // L gets a fresh AtomicReference. Then B and F run on the client before
                        // U(false) builds the metadata, which is queued through K together with
                        // the saved bundle from X.
                        measurement.r().L(new AtomicReference());
                        u1_2 client = measurement.r();
                        Bundle savedBundle = storage.X.a();
                        client.B();
                        client.F();
                        e2_2 appMetadata = client.U(false);
                        client.K(new a8.e_2(client, appMetadata, savedBundle, 9));
                    }
                }
                F5_2.a();
                // Repeats the H0 and I0 gate from earlier; when it passes, a y0_2 task bound to
                // the event manager starts on a new thread.
                if (featureConfig.O(null, E_2.H0)) {
                    z0_2.d(utils);
                    utils.B();
                    if ((utils.I0() == 1L ? 1 : 0) != 0) {
                        z0_2.e(eventManager);
                        y0_2 triggerTask = new y0_2(0);
                        triggerTask.y = eventManager;
                        new Thread(triggerTask).start();
                    }
                }
                // Set last, so it is reached only after every earlier step returned without
                // throwing.
                storage.N.a(true);
                return;
            }
            case 10: {
                // Kind 10: d0 and e0 are called on the manager, and B on the value from its m,
                // before R3.l_2.e checks metadata.x and f receives the metadata.
                e2_2 metadata = (e2_2) this.target;
                B0_2 service = (B0_2) this.payload;
                service.x.d0();
                U1_2 manager = service.x;
                manager.m().B();
                manager.e0();
                R3.l_2.e(metadata.x);
                manager.f(metadata);
                return;
            }
            case 11: {
                j4.f_2 parcel = (j4.f_2) this.target;
                B0_2 service = (B0_2) this.payload;
                service.x.d0();
                // Kind 11: a null value from parcel.z.a routes to q and any other value routes to
                // I. Both paths first look up metadata by parcel.x and do nothing when N returns
                // null.
                Object value = parcel.z.a();
                U1_2 manager = service.x;
                if (value == null) {
                    manager.getClass();
                    String appId = parcel.x;
                    R3.l_2.i(appId);
                    e2_2 metadata = manager.N(appId);
                    if (metadata != null) {
                        manager.q(parcel, metadata);
                    }
                } else {
                    manager.getClass();
                    String appId = parcel.x;
                    R3.l_2.i(appId);
                    e2_2 metadata = manager.N(appId);
                    if (metadata != null) {
                        manager.I(parcel, metadata);
                    }
                }
                return;
            }
            case 12: {
                e2_2 metadata = (e2_2) this.target;
                u1_2 measurement = (u1_2) this.payload;
                // Kind 12: with no B the failure is only logged. A RemoteException from k2 is
                // logged and skips T, so T runs only after k2 succeeds.
                N_2 eventService = measurement.B;
                if (eventService == null) {
                    measurement.j().G.c("Failed to send app backgrounded");
                } else {
                    try {
                        eventService.k2(metadata);
                        measurement.T();
                    } catch (RemoteException e) {
                        measurement.j().D.b(e, "Failed to send app backgrounded to the service");
                    }
                }
                return;
            }
            case 13: {
                // Kind 13: a result goes to o and an Exception goes to n unchanged. Anything else
                // that is thrown, such as an Error, is wrapped in a RuntimeException first, so n
                // always receives an Exception.
                o4.v_2 completer = (o4.v_2) this.target;
                try {
                    completer.o(((Callable) this.payload).call());
                } catch (Exception e) {
                    completer.n(e);
                } catch (Throwable e) {
                    completer.n(new RuntimeException(e));
                }
                return;
            }
            case 14: {
                K0_2 holder = (K0_2) this.target;
                holder.getClass();
                // Kind 14: the payload is unwrapped through Y3.b_2.c1 and must be a View, or the
                // cast throws before addView is reached.
                View view = (View) Y3.b_2.c1((Y3.a_2) this.payload);
                holder.l.addView(view);
                return;
            }
            default: {
                // Any kind outside 0 to 14 lands here. When f rejects the context and ids, m.b is
                // called directly on this thread. When f accepts them, an x3.d_2 task is queued on
                // the qj payload.
                x3.l_2 request = (x3.l_2) this.target;
                request.getClass();
                t3.m_2 registry = t3.m_2.A;
                x3.p_2 manager = registry.m;
                String primaryId = request.d;
                String secondaryId = request.e;
                Context context = request.a;
                if (!manager.f(context, primaryId, secondaryId)) {
                    String currentPrimaryId = request.d;
                    String currentSecondaryId = request.e;
                    registry.m.b(context, currentPrimaryId, currentSecondaryId);
                } else {
                    x3.d_2 task = new x3.d_2(request, 1);
                    ((qj) this.payload).execute(task);
                }
                return;
            }
        }
    }

    /**
     * Accepts any kind without checking it; a kind that does not match the target and payload
     * types fails only when run casts them.
     */
    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // Takes the payload first; the flag only tells this overload apart.
    public TaskRunnable(Object payload, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
