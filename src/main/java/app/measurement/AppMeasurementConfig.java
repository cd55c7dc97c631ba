/*
 * Builds a configuration from a Context, an optional settings object and a session id. The
 * application context is always stored in place of the context passed in. When settings is
 * non-null, its fields are copied into the public fields here. Otherwise only context and
 * sessionId are set, and isEnabled keeps its default of true.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import common.Checks;

public final class AppMeasurementConfig {
    public final Context context;
    public final Long sessionId;

    public String appName;
    public String appVersion;
    public String firebaseInstanceId;
    public boolean isEnabled;
    public String gmpAppId;
    public Boolean defaultDataCollectionEnabled;
    public com.google.android.gms.internal.measurement.q0_2 settings;
    public long firstOpenTime;

    public AppMeasurementConfig(Context context, com.google.android.gms.internal.measurement.q0_2 settings, Long sessionId) {
        isEnabled = true;
        Checks.checkNotNull(context);
        // Checked separately from context because getApplicationContext can itself return null.
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.sessionId = sessionId;
        if (settings != null) {
            this.settings = settings;
            gmpAppId = settings.C;
            firebaseInstanceId = settings.B;
            appVersion = settings.A;
            isEnabled = settings.z;
            firstOpenTime = settings.y;
            appName = settings.E;
            BaseBundle bundle = settings.D;
            if (bundle != null) {
                // Only read when the settings carry a bundle. A missing key yields true, while a
                // null bundle leaves this field null rather than true.
                defaultDataCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
