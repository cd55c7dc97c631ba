/*
 * Builds a fixed, full-width dialog configuration that back, outside touch and cancel do not
 * close, from DisplayMetrics supplied by the RequestManagerFactory. maxHeight is 80% of the
 * height, e.g. 1920 by 1080 on 1080x2400.
 */
package app.dialog;

import app.core.DialogConfig;
import app.inject.InstanceProvider;

import android.util.DisplayMetrics;

public final class TallDialogParams implements InstanceProvider {
    public final DisplayMetricsSource source;
    public final RequestManagerFactory metricsProvider;

    public TallDialogParams(DisplayMetricsSource displayMetricsSource, RequestManagerFactory requestManagerFactory) {
        this.source = displayMetricsSource;
        this.metricsProvider = requestManagerFactory;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.get();
        this.source.getClass();
        DialogConfig config = new DialogConfig();
        config.maxHeight = (int) (displayMetrics.heightPixels * 0.8d);
        config.maxWidth = displayMetrics.widthPixels;
        // Unlike ScreenHeightDialogParams, heightRatio is 0.4 and both layout sizes are -1.
        config.widthRatio = 1.0f;
        config.heightRatio = 0.4f;
        config.gravity = 17;
        config.windowFlags = 327938;
        config.layoutWidth = -1;
        config.layoutHeight = -1;
        config.cancelable = false;
        config.cancelOnTouchOutside = false;
        config.dismissOnBack = false;
        return config;
    }
}
