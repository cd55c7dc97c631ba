/*
 * Builds a fixed dialog configuration that back, outside touch and cancel do not close, from
 * DisplayMetrics supplied by the RequestManagerFactory. Both caps are 90% of the screen, e.g. 2160
 * by 972 on 1080x2400.
 */
package app.dialog;

import app.core.DialogConfig;
import app.inject.InstanceProvider;

import android.util.DisplayMetrics;

public final class SquareDialogParams implements InstanceProvider {
    public final DisplayMetricsSource source;
    public final RequestManagerFactory metricsProvider;

    public SquareDialogParams(DisplayMetricsSource displayMetricsSource, RequestManagerFactory requestManagerFactory) {
        this.source = displayMetricsSource;
        this.metricsProvider = requestManagerFactory;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.get();
        // The values match the non-zero kind of CompactDialogParams; getClass() only makes a null
        // source fail.
        this.source.getClass();
        DialogConfig config = new DialogConfig();
        config.maxHeight = (int) (displayMetrics.heightPixels * 0.9f);
        config.maxWidth = (int) (displayMetrics.widthPixels * 0.9f);
        config.heightRatio = 0.8f;
        config.widthRatio = 0.8f;
        config.gravity = 17;
        config.windowFlags = 327938;
        config.layoutWidth = -2;
        config.layoutHeight = -2;
        config.cancelable = false;
        config.cancelOnTouchOutside = false;
        config.dismissOnBack = false;
        return config;
    }
}
