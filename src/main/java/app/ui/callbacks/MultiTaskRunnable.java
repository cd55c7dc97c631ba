/*
 * Runs one job per instance, chosen by kind. Kinds 0 to 4 drive a self-reposting progress
 * animation on one of five activities, and the later kinds forward calls to the measurement, ad
 * and in-app preview objects held in target. Each case casts target to its own type, so kind and
 * target must be paired when the instance is built. A progress kind keeps its counter in a field
 * of its activity and reposts this same instance on that activity's Handler every 10 ms until the
 * counter reaches 100.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Zg;

import config.AppConstants;
import app.dispatch.UtilityDispatcher;
import app.tasks.TaskRunnable;

import f4.z_2;

import g8.A_2;

import app.measurement.E_2;
import app.measurement.I1_2;
import app.measurement.J1_2;
import app.measurement.K1_2;
import app.measurement.K_2;
import app.measurement.N_2;
import app.measurement.P0_2;
import app.measurement.e2_2;
import j4.u1_2;
import j4.z0_2;

import org.json.JSONException;
import org.json.JSONObject;

import u3.K0_2;
import u3.V0;
import u3.x_2;

import garrilor.app.R;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.GlossyActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.MovieUIActivity;
import garrilor.app.activity.ui.OneUIActivity;

// Runs one of several posted tasks, selected by kind.
public final class MultiTaskRunnable implements Runnable {

    /**
     * Fixed at construction. Kinds 0 to 9 have their own cases, and every other value falls to the
     * default branch, which treats target as the preview task.
     */
    public final int kind;
    /**
     * Public and not final. The one-argument constructor leaves it null, and every branch of run
     * dereferences it, so it must be set before the first run.
     */
    public Object target;

    public MultiTaskRunnable(int i) {
        this.kind = i;
    }

    public MultiTaskRunnable(int i, Object owner) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Tick trace from 0: run 99 brings the counter to 99 and hides the placeholder layout
            // and bar. Run 100 brings it to 100 and still reposts. Run 101 sees 100, does nothing
            // and does not repost, which ends the chain.
            case 0:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.target;
                // A counter already at 100 or more makes run do nothing. The field must be reset
                // below 100 before the animation can play again.
                if (blackPantherActivity.movieProgressValue < 100) {
                    blackPantherActivity.movieProgressValue += 1;
                    blackPantherActivity.movieProgress.setProgress(blackPantherActivity.movieProgressValue);
                    if (blackPantherActivity.movieProgressValue == 99) {
                        blackPantherActivity.findViewById(R.id.movie_parent_layout).setVisibility(View.GONE);
                        blackPantherActivity.movieProgress.setVisibility(View.GONE);
                    }
                    // The load time is stored and reread on every tick, so the section shows the
                    // load that just finished.
                    blackPantherActivity.settings.markActive(AppConstants.MOVIE_KEY);
                    blackPantherActivity.updateCategoryUi(blackPantherActivity.settings.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, false);
                    // Reposting this exact instance lets removeCallbacks with the same object stop
                    // the chain. Posting it again while a chain is running starts a second chain
                    // that advances the same counter.
                    blackPantherActivity.movieHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            // Same loop for the series bar of GlossyActivity. At 99 it hides view_series_loading
            // and the bar, and each tick marks SERIES_KEY.
            case 1:
                GlossyActivity glossyActivity = (GlossyActivity) this.target;
                if (glossyActivity.seriesProgress < 100) {
                    glossyActivity.seriesProgress += 1;
                    glossyActivity.seriesProgressBar.setProgress(glossyActivity.seriesProgress);
                    if (glossyActivity.seriesProgress == 99) {
                        glossyActivity.findViewById(R.id.view_series_loading).setVisibility(View.GONE);
                        glossyActivity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    glossyActivity.preferences.markActive(AppConstants.SERIES_KEY);
                    glossyActivity.updateSectionUi(glossyActivity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
                    glossyActivity.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            // Same loop for the movie bar of HalloweenUIActivity. At 99 it hides icon_movie_card_0
            // and the bar, and each tick refreshes the MOVIE_KEY section.
            case 2:
                HalloweenUIActivity halloweenActivity = (HalloweenUIActivity) this.target;
                if (halloweenActivity.movieProgressCount < 100) {
                    halloweenActivity.movieProgressCount += 1;
                    halloweenActivity.movieProgress.setProgress(halloweenActivity.movieProgressCount);
                    if (halloweenActivity.movieProgressCount == 99) {
                        halloweenActivity.findViewById(R.id.icon_movie_card_0).setVisibility(View.GONE);
                        halloweenActivity.movieProgress.setVisibility(View.GONE);
                    }
                    halloweenActivity.preferences.markActive(AppConstants.MOVIE_KEY);
                    halloweenActivity.updateDateSection(halloweenActivity.preferences.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, false);
                    halloweenActivity.movieHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            // Same loop, for MovieUIActivity's series bar, which hides container D and refreshes
            // SERIES.
            case 3:
                MovieUIActivity movieActivity = (MovieUIActivity) this.target;
                if (movieActivity.progressB < 100) {
                    movieActivity.progressB += 1;
                    movieActivity.progressBarB.setProgress(movieActivity.progressB);
                    if (movieActivity.progressB == 99) {
                        movieActivity.findViewById(R.id.progressbar_containerD).setVisibility(View.GONE);
                        movieActivity.progressBarB.setVisibility(View.GONE);
                    }
                    movieActivity.apiClient.markActive(AppConstants.SERIES_KEY);
                    movieActivity.updateState(movieActivity.apiClient.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
                    movieActivity.handlerB.postDelayed(this, 10L);
                    return;
                }
                return;
            // Same loop on handlerC of OneUIActivity, driving the live TV bar.
            case 4:
                OneUIActivity oneUIActivity = (OneUIActivity) this.target;
                if (oneUIActivity.progressC < 100) {
                    oneUIActivity.progressC += 1;
                    oneUIActivity.progressBarC.setProgress(oneUIActivity.progressC);
                    // Kind 4 hides the four live TV containers when the value reaches 99.
                    if (oneUIActivity.progressC == 99) {
                        oneUIActivity.findViewById(R.id.progressbar_containerA).setVisibility(View.GONE);
                        oneUIActivity.findViewById(R.id.progressbar_containerB).setVisibility(View.GONE);
                        oneUIActivity.findViewById(R.id.progressbar_containerC).setVisibility(View.GONE);
                        oneUIActivity.findViewById(R.id.progressbar_containerlla).setVisibility(View.GONE);
                        oneUIActivity.progressBarC.setVisibility(View.GONE);
                    }
                    // As in the other progress kinds, markActive and the UI update run on every
                    // tick, including the tick that takes the counter to 100.
                    oneUIActivity.apiClient.markActive(AppConstants.TV_KEY);
                    oneUIActivity.updateState(oneUIActivity.apiClient.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
                    oneUIActivity.handlerC.postDelayed(this, 10L);
                    return;
                }
                return;
            case 5:
                ((A_2) this.target).c.c();
                return;
            case 6:
                u1_2 measurement = (u1_2) this.target;
                N_2 service = measurement.B;
                // With no service held, the failure is logged and T is never called.
                if (service == null) {
                    measurement.j().D.c("Failed to send Dma consent settings to service");
                    return;
                }
                // T runs only after T3 returns. A RemoteException skips T and is logged together
                // with the exception.
                try {
                    service.T3(measurement.U(false));
                    measurement.T();
                    return;
                } catch (RemoteException e) {
                    measurement.j().D.b(e, "Failed to send Dma consent settings to the service");
                    return;
                }
            case 7:
                J1_2 backgroundTask = (J1_2) this.target;
                z_2 holder = backgroundTask.z;
                ((I1_2) holder.y).B();
                I1_2 tracker = (I1_2) holder.y;
                tracker.j().K.c("Application going to the background");
                tracker.z().R.a(true);
                tracker.B();
                tracker.B = true;
                z0_2 measurementContext = (z0_2) tracker.y;
                // The two session calls run only when S() is false. The O(null, E_2.O0) flag sets
                // their order: true runs a(elapsed, false, false) before c.a(), and false runs
                // c.a() first.
                if (!measurementContext.D.S()) {
                    boolean endSessionFirst = measurementContext.D.O(null, E_2.O0);
                    long elapsed = backgroundTask.y;
                    K1_2 sessionHandler = tracker.D;
                    if (endSessionFirst) {
                        sessionHandler.a(elapsed, false, false);
                        sessionHandler.c.a();
                    } else {
                        sessionHandler.c.a();
                        sessionHandler.a(elapsed, false, false);
                    }
                }
                // The backgrounded log line reports backgroundTask.x, while the session calls
                // above use backgroundTask.y.
                tracker.j().J.b(backgroundTask.x, "Application backgrounded at: timestamp_millis");
                K_2<Boolean> dataConfigKey = E_2.h1;
                // E_2.h1 is tested on the tracker's context and again on the processor's context.
                // Both tests must pass, with B() and F() run in between, before a transaction
                // helper is fetched.
                if (measurementContext.D.O(null, dataConfigKey)) {
                    P0_2 processor = tracker.C();
                    processor.B();
                    processor.F();
                    z0_2 processorContext = (z0_2) processor.y;
                    if (processorContext.D.O(null, dataConfigKey)) {
                        u1_2 measurementHelper = UtilityDispatcher.configureTransaction(processorContext);
                        // A TaskRunnable of kind 12 is queued when R() is false, or when A().G0()
                        // is at least 242600; otherwise the run ends. The queuing helper is
                        // fetched again and supplies U(true) as the metadata.
                        if (!measurementHelper.R() || measurementHelper.A().G0() >= 242600) {
                            u1_2 measurementHelper2 = UtilityDispatcher.configureTransaction(processorContext);
                            e2_2 metadata = measurementHelper2.U(true);
                            measurementHelper2.K(new TaskRunnable(measurementHelper2, metadata, 12, false));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // The inner catch logs a RemoteException from D(). The outer catch passes an
            // IllegalStateException on under the label BaseAdView.destroy. A null delegate ends
            // the call silently.
            case 8:
                n3.h_2 adView = (n3.h_2) this.target;
                try {
                    K0_2 adClient = adView.x;
                    try {
                        u3.K_2 delegate = adClient.i;
                        if (delegate != null) {
                            delegate.D();
                            return;
                        }
                        return;
                    } catch (RemoteException e2) {
                        y3.i_2.i("#007 Could not call remote method.", e2);
                        return;
                    }
                } catch (IllegalStateException e3) {
                    Zg.a(adView.getContext()).b("BaseAdView.destroy", e3);
                    return;
                }
            case 9:
                // A null listener ends the run quietly. Otherwise F is called with 1, and a
                // RemoteException from it is only logged.
                x_2 listener = ((V0) this.target).x;
                if (listener != null) {
                    try {
                        listener.F(1);
                        return;
                    } catch (RemoteException e4) {
                        y3.i_2.h("Could not notify onAdFailedToLoad event.", e4);
                        return;
                    }
                } else {
                    return;
                }
            // The default branch handles in-app preview linking. It builds a request from the
            // context, the La.i4 flag value, adId2 and deviceId, passes it through p_2.j and acts
            // on the JSON that comes back.
            default:
                x3.l_2 previewTask = (x3.l_2) this.target;
                t3.m_2 core = t3.m_2.A;
                x3.p_2 previewManager = core.m;
                Context context2 = previewTask.a;
                String adId2 = previewTask.d;
                String deviceId = previewTask.e;
                u3.r_2 flagAccess = u3.r_2.d;
                String encodeUrl = x3.p_2.j(context2, previewManager.k(context2, (String) flagAccess.c.a(La.i4), adId2, deviceId).toString(), deviceId);
                // TextUtils.isEmpty also treats a null response as empty. Either way the
                // system-error message is shown and the run stops before anything is stored.
                if (TextUtils.isEmpty(encodeUrl)) {
                    y3.i_2.b("Not linked for in app preview.");
                    x3.p_2.e(context2, "In-app preview failed to load because of a system error. Please try again later.", true, true);
                    return;
                }
                String gctTestString = encodeUrl.trim();
                String str;
                try {
                    // optString returns an empty string for a missing key, so a response without
                    // status leaves f empty and no status branch below runs. A parse failure
                    // throws before f is assigned, so f keeps its earlier value.
                    JSONObject jSONObject = new JSONObject(gctTestString);
                    str = jSONObject.optString("gct");
                    previewManager.f = jSONObject.optString("status");
                    // When La.n8 is on, status "0" or "2" counts as linked: d receives true and h
                    // receives adId2. Any other status passes false and the empty literal instead.
                    if ((Boolean) flagAccess.c.a(La.n8)) {
                        boolean linked = "0".equals(previewManager.f) || "2".equals(previewManager.f);
                        previewManager.d(linked);
                        core.g.d().h(linked ? adId2 : "");
                    }
                } catch (JSONException e5) {
                    y3.i_2.h("Fail to get in app preview response json.", e5);
                    x3.p_2.e(context2, "In-app preview failed to load because of a system error. Please try again later.", true, true);
                    return;
                }
                // The write to c happens only after a successful parse, so a failed response
                // leaves the previous gct value in c.
                synchronized (previewManager.a) {
                    previewManager.c = str;
                }
                // Status "2" shows the no-creative notice and stops, "1" calls b with the context
                // and both ids, and "0" confirms the link. Any other status ends with no message.
                if ("2".equals(previewManager.f)) {
                    y3.i_2.b("Creative is not pushed for this device.");
                    x3.p_2.e(context2, "There was no creative pushed from DFP to the device.", false, false);
                    return;
                } else if ("1".equals(previewManager.f)) {
                    y3.i_2.b("The app is not linked for creative preview.");
                    previewManager.b(context2, adId2, deviceId);
                    return;
                } else if ("0".equals(previewManager.f)) {
                    y3.i_2.b("Device is linked for in app preview.");
                    x3.p_2.e(context2, "The device is successfully linked for creative preview.", false, true);
                    return;
                } else {
                    return;
                }
        }
    }
}
