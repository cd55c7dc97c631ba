/*
 * Runs one of eleven small, unrelated jobs on whatever thread executes it, chosen by the kind
 * value fixed at construction. The target and argument fields carry the job's inputs as plain
 * objects, and each branch of run casts them to the types it expects, so callers must pair each
 * kind with matching objects. Jobs include adding a click signal to a URL, running JavaScript in a
 * web view, syncing measurement defaults and consent, clearing app data on a service, starting a
 * worker, loading an ad and delivering a result. Kinds 4 and 10 go through private helpers; every
 * other kind is handled inline in run.
 */
package ads.tasks;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import adclient.AdFlags;
import adclient.AdRequest;
import adclient.AdRequestParcels;

import adlog.Logger2;

import kotlin.Unit;

import app.ui.callbacks.MultiTaskRunnable;

import client.ServiceClients;

import com.google.android.gms.internal.ads.J6_2;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.nD;

import app.dispatch2.ComponentDispatcher;

import core.AdServices;

import coroutines.Dispatcher;
import coroutines.ResumableTask;

import eventmodel.Event;

import events.EventSource;

import futures.BaseFuture;
import futures.PendingFuture;

import java.util.concurrent.atomic.AtomicReference;

import loader.AdLoader;

import app.measurement.AppMetadata;
import measurement.ConsentRules;
import measurement.DmaConsent;
import app.measurement.EventServiceApi;
import measurement.Flags;
import measurement.MeasurementConfig;
import measurement.MeasurementFrontend;
import measurement.MeasurementOptions;
import measurement.MeasurementRuntime;
import measurement.ServiceClient;

import overlay.AdOverlay;

import taskapi.CompletionListener;
import taskapi.ListenerHolder;
import taskapi.PendingResult;

import webview.AdWebView;
import webview.JavascriptSupport;

import work.WorkerWrapper;

import worklog.WorkLogger;

public final class TaskRunner implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * First input object; which type it must be depends on kind, for example an AdWebView for kind
     * 1 or an AtomicReference for kind 4.
     */
    public Object target;
    /**
     * Second input object, cast per kind like target.
     */
    public Object argument;

    /**
     * Fixes kind at 3 but leaves target and argument null, so both must be assigned before run,
     * which casts and dereferences them.
     */
    public TaskRunner() {
        this.kind = 3;
    }

    public TaskRunner(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Stores its first object in argument and its second in target, the reverse of the
     * three-argument constructor, so callers must pass them in that order.
     */
    public TaskRunner(Object obj, Object obj2, int i2, boolean flag) {
        this.kind = i2;
        this.argument = obj;
        this.target = obj2;
    }

    /**
     * Holds the reference's monitor while storing the configured value for the current app id, and
     * calls notify in finally so one thread waiting on that same reference wakes even if the read
     * throws.
     */
    private final void loadConfigValue() {
        synchronized (((AtomicReference) this.target)) {
            try {
                AtomicReference atomicReference = (AtomicReference) this.target;
                MeasurementRuntime runtime = (MeasurementRuntime) ((MeasurementFrontend) this.argument).runtime;
                MeasurementConfig config = runtime.config;
                String appId = runtime.identity().getAppId();
                config.getClass();
                atomicReference.set(config.read(appId, Flags.APP_CONFIG));
            } finally {
                ((AtomicReference) this.target).notify();
            }
        }
    }

    /**
     * Reads the listener under holder.lock and calls it while still holding the lock; when no
     * listener is set, the result is dropped.
     */
    private final void deliverResult() {
        ListenerHolder holder = (ListenerHolder) this.argument;
        synchronized (holder.lock) {
            CompletionListener listener = holder.listener;
            if (listener != null) {
                listener.onComplete((PendingResult) this.target);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Parses the argument as a URI and passes it through a signal appender; on a J6_2
            // failure it logs, reports, and keeps the unmodified URI.
            case 0:
                TaggingLibraryJsInterface jsInterface = (TaggingLibraryJsInterface) this.target;
                jsInterface.getClass();
                Uri uri = Uri.parse((String) this.argument);
                try {
                    // The alternate appender is used only when this registry flag is true and the
                    // alternate is non-null; otherwise signalAppender is used.
                    if (((Boolean) AdFlags.instance.registry.get(La.Xa)).booleanValue()) {
                        nD alternate = jsInterface.alternateSignalAppender;
                        if (alternate != null) {
                            uri = alternate.a(uri, jsInterface.context, jsInterface.webView, null);
                        } else {
                            uri = jsInterface.signalAppender.a(uri, jsInterface.context, jsInterface.webView, null);
                        }
                    } else {
                        uri = jsInterface.signalAppender.a(uri, jsInterface.context, jsInterface.webView, null);
                    }
                } catch (J6_2 e) {
                    Logger2.warn("Failed to append the click signal to URL: ", e);
                    AdServices.instance.crashReporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                // The click is always handled, with the appended URI on success or the originally
                // parsed one after a failure.
                jsInterface.clickHandler.handleClick(uri.toString(), null);
                return;
            // Runs the argument string as JavaScript in the target web view.
            case 1:
                WebView webView = (AdWebView) this.target;
                String str = (String) this.argument;
                boolean booleanValue;
                // Probe once whether evaluateJavascript is usable on this WebView.
                synchronized (JavascriptSupport.class) {
                    // The probe result is a static shared by all instances; locking on the class
                    // ensures it is computed once, and an IllegalStateException marks
                    // evaluateJavascript as unusable.
                    if (JavascriptSupport.evaluateSupported == null) {
                        try {
                            webView.evaluateJavascript("(function(){})()", null);
                            JavascriptSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException e1) {
                            JavascriptSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    booleanValue = JavascriptSupport.evaluateSupported;
                }
                if (booleanValue) {
                    webView.evaluateJavascript(str, null);
                } else {
                    // Fallback path: for example, the script "f()" is loaded as the URL
                    // "javascript:f()".
                    webView.loadUrl("javascript:".concat(str));
                }
                return;
            // Passes the event in target to the listener of the source in argument.
            case 2:
                ((EventSource) this.argument).listener.dispatch((Event) this.target);
                return;
            // Stores the bundle as the default event parameters. A non-empty bundle is filtered
            // first; an empty one is stored unchanged.
            case 3:
                MeasurementFrontend frontend = (MeasurementFrontend) this.target;
                frontend.getClass();
                Bundle bundle = (Bundle) this.argument;
                if (!bundle.isEmpty()) {
                    bundle = frontend.filterParameters(bundle);
                }
                // The local default is set before any service check, so it is updated even when
                // the service sync below is skipped.
                frontend.getOptions().defaultEventParameters.set(bundle);
                ServiceClient client = ServiceClients.of((MeasurementRuntime) frontend.runtime);
                // Syncs to the service only if the client is local or the remote service version
                // is at least 243100, and the SYNC_DEFAULT_PARAMETERS flag is enabled; a remote
                // version of 243000 keeps the change local.
                if (!client.isRemoteService() || client.getEnvironment().getServiceVersion() >= 243100) {
                    ServiceClient client2 = ServiceClients.of((MeasurementRuntime) frontend.runtime);
                    if (((MeasurementRuntime) client2.runtime).config.isEnabled(null, Flags.SYNC_DEFAULT_PARAMETERS)) {
                        AppMetadata metadata = client2.buildAppMetadata(false);
                        client2.runOnService(new ServiceCallRunner(client2, metadata, bundle, 6));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                loadConfigValue();
                return;
            // Applies the DMA consent in target only if its source takes precedence over the
            // stored one; otherwise it logs the proposed source and changes nothing.
            case 5:
                MeasurementFrontend componentDispatcher = (MeasurementFrontend) this.argument;
                MeasurementOptions options = componentDispatcher.getOptions();
                options.checkInitialized();
                options.checkInitialized();
                // Reads the saved consent from preferences; when none is saved, null is passed to
                // fromString.
                DmaConsent stored = DmaConsent.fromString(options.getPreferences().getString("dma_consent_settings", null));
                DmaConsent consent = (DmaConsent) this.target;
                int i = stored.source;
                int i2 = consent.source;
                if (ConsentRules.hasPrecedence(i2, i)) {
                    SharedPreferences.Editor edit = options.getPreferences().edit();
                    edit.putString("dma_consent_settings", consent.value);
                    edit.apply();
                    componentDispatcher.getCache().info.logValue(consent, "Setting DMA consent(FE)");
                    ServiceClient client5 = ServiceClients.of((MeasurementRuntime) componentDispatcher.runtime);
                    // After saving, a local client or a remote service at version 241200 or later
                    // gets a MultiTaskRunnable of kind 6 queued on it; older remote services
                    // instead reset the local data store.
                    if (!client5.isRemoteService() || client5.getEnvironment().getServiceVersion() >= 241200) {
                        ServiceClient client6 = ServiceClients.of((MeasurementRuntime) componentDispatcher.runtime);
                        MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(6);
                        multiTaskRunnable.target = client6;
                        client6.runOnService(multiTaskRunnable);
                        return;
                    }
                    ((MeasurementRuntime) componentDispatcher.runtime).getDataStore().reset(false);
                    return;
                }
                componentDispatcher.getCache().warning.logValue(Integer.valueOf(i2), "Lower precedence consent source ignored, proposed source");
                return;
            // Asks the connected service to remove data for the app in target. When the service is
            // not connected, it only logs an error and does not call onServiceCallFinished.
            case 6:
                AppMetadata appMetadata = (AppMetadata) this.target;
                ServiceClient serviceClient = (ServiceClient) this.argument;
                EventServiceApi eventServiceApi = serviceClient.service;
                if (eventServiceApi == null) {
                    serviceClient.getCache().error.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        eventServiceApi.removeAppData(appMetadata);
                    } catch (RemoteException e2) {
                        serviceClient.getCache().error.logValue(e2, "Failed to reset data on the service: remote exception");
                    }
                    // Called after the removal attempt, whether or not a RemoteException was
                    // thrown.
                    serviceClient.onServiceCallFinished();
                }
                return;
            // Starts the worker unless its result future has already been cancelled.
            case 7:
                if (!(((WorkerWrapper) this.argument).resultFuture.value instanceof BaseFuture.Cancelled)) {
                    try {
                        ((PendingFuture) this.target).get();
                        String str2 = WorkerWrapper.TAG;
                        WorkLogger.get().log(str2, "Starting work for " + ((WorkerWrapper) this.argument).workSpec.id);
                        WorkerWrapper wrapper = (WorkerWrapper) this.argument;
                        // Chains the worker's own future into resultFuture, so resultFuture
                        // completes when the worker's future does.
                        wrapper.resultFuture.setFuture(wrapper.worker.startWork());
                        return;
                    } catch (Throwable th) {
                        ((WorkerWrapper) this.argument).resultFuture.setException(th);
                        return;
                    }
                } else {
                    return;
                }
            // Resumes the suspended task on the given dispatcher with Unit as its result.
            case 8:
                ((ResumableTask) this.argument).resume((Dispatcher) this.target, Unit.INSTANCE);
                return;
            // Builds the request parcel from the loader's context and sends it to the loader's
            // service; a RemoteException is only logged and the request is not retried.
            case 9:
                AdRequest request = (AdRequest) this.argument;
                AdLoader loader = (AdLoader) this.target;
                loader.getClass();
                try {
                    loader.service.loadAd(AdRequestParcels.create(loader.context, request));
                    return;
                } catch (RemoteException e3) {
                    Logger2.error("Failed to load ad.", e3);
                    return;
                }
            case 10:
                deliverResult();
                return;
            // Any kind not matched above, including values below 0 or above 10, sets the bitmap as
            // the overlay activity's window background.
            default:
                ((AdOverlay) this.target).host.activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.argument);
                return;
        }
    }
}
