/*
 * Prepares process-wide services. Multidex is installed while the base context attaches. onCreate
 * then loads base URLs, starts analytics, runs the database helper's schema step and initializes
 * an SDK with an app key. Off TV devices, when the ad network string matches, it also starts ads
 * settings. That last step shares a settings-manager singleton: one lock decides whether this call
 * starts initialization or only registers a callback, and a second lock serializes service setup
 * and picks the thread that finishes it.
 */
package garrilor.app.activity;

import ads.startup.InitRunnable;
import ads.tasks.InitTask;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.wb;
import com.google.firebase.analytics.FirebaseAnalytics;

import sdk.core.PermissionManager;
import sdk.core.SdkInitializer;

import app.api.DatabaseHelper;
import app.api.InitCallback;

import app.platform.AppUtils;
import app.platform.BaseUrlProvider;

import config.AppConstants;

import ads.client.AdsConfig;
import ads.client.InitListener;
import ads.client.MobileAdsSettingManager;

import ads.util.AdsLogger;
import ads.util.ThreadPools;

import garrilor.app.R;


public class MyApplication extends Application {

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files when the VM has no native multidex support
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        BaseUrlProvider.load(this);
        FirebaseAnalytics.getInstance(getApplicationContext());
        // A builder with no detections set yields a VM policy that reports nothing, and it
        // replaces whatever VM policy was in force.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            // onCreate is called directly on every launch, not only when the database file is
            // first created, so the helper's schema code has to cope with tables that already
            // exist. Any failure is printed and swallowed so startup continues.
            DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            databaseHelper.onCreate(writableDatabase);
            writableDatabase.close();
            databaseHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String appId = getString(R.string.ironsource_app_key);
        Lazy sdkLazy = PermissionManager.instance;
        // Throws NullPointerException if the key is null. The lazy holder builds the initializer
        // on its first getValue.
        Intrinsics.checkNotNullParameter(appId, "appId");
        ((SdkInitializer) PermissionManager.instance.getValue()).initWithContext(this, appId);
        Context applicationContext = getApplicationContext();
        // Mobile Ads initialization, only when the admob ad network is configured
        if (!AppUtils.isTv(applicationContext) && AppConstants.adNetwork.equals("admob")) {
            InitCallback initCallback = new InitCallback();
            MobileAdsSettingManager instance = MobileAdsSettingManager.getInstance();
            // A call during an ongoing initialization only queues its callback. A call after
            // completion notifies the listeners at once. Otherwise this call claims the work by
            // setting initializing while still holding the lock. Either early return ends
            // onCreate, which skips nothing because this block is the last step.
            synchronized (instance.lock) {
                if (instance.initializing) {
                    instance.listeners.add(initCallback);
                    return;
                }
                if (instance.initialized) {
                    instance.notifyListeners();
                    return;
                }
                instance.initializing = true;
                instance.listeners.add(initCallback);
            }
            synchronized (instance.initLock) {
                try {
                    // A RemoteException here is only logged, and the thread selection below still
                    // runs.
                    instance.createService(applicationContext);
                    instance.service.setInitListener(new InitListener(instance));
                    instance.service.setRequestConfiguration(new ef());
                    instance.settings.getClass();
                    instance.settings.getClass();
                } catch (RemoteException e2) {
                    AdsLogger.logFailure("MobileAdsSettingManager initialization failed", e2);
                }
                La.a(applicationContext);
                // If the first flag and the shared flag are both true, the background executor is
                // used. Otherwise the calling thread is used, unless the second flag and the
                // shared flag are both true, which picks the secondary executor. Example: first
                // false, second true, shared true gives the secondary executor.
                if (((Boolean) wb.a.d()).booleanValue() && ((Boolean) AdsConfig.settings.flagStore.a(La.ha)).booleanValue()) {
                    AdsLogger.logStatus("Initializing on bg thread");
                    ThreadPools.backgroundExecutor.execute(new InitRunnable(instance, applicationContext, 5, false));
                } else if (!((Boolean) wb.b.d()).booleanValue() || !((Boolean) AdsConfig.settings.flagStore.a(La.ha)).booleanValue()) {
                    AdsLogger.logStatus("Initializing on calling thread");
                    instance.initOnCurrentThread(applicationContext);
                } else {
                    ThreadPools.secondaryExecutor.execute(new InitTask(instance, 16, applicationContext));
                }
            }
        }
    }
}
