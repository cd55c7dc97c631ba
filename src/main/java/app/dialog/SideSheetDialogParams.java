/*
 * Builds a fixed dialog configuration that back, outside touch and cancel do not close, from
 * DisplayMetrics supplied by the RequestManagerFactory. maxHeight is 80% of the height and
 * maxWidth 70% of the width, e.g. 1920 by 756 on a 1080x2400 screen.
 */
package app.dialog;

import app.core.DialogConfig;
import app.inject.InstanceProvider;

import android.util.DisplayMetrics;

public final class SideSheetDialogParams implements InstanceProvider {
    public final DisplayMetricsSource source;
    public final RequestManagerFactory metricsProvider;

    public SideSheetDialogParams(DisplayMetricsSource displayMetricsSource, RequestManagerFactory requestManagerFactory) {
        this.source = displayMetricsSource;
        this.metricsProvider = requestManagerFactory;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.get();
        this.source.getClass();
        DialogConfig config = new DialogConfig();
        // The height factor is a double and the width factor a float; both products are truncated
        // toward zero.
        config.maxHeight = (int) (displayMetrics.heightPixels * 0.8d);
        config.maxWidth = (int) (displayMetrics.widthPixels * 0.7f);
        config.widthRatio = 0.6f;
        config.heightRatio = 1.0f;
        config.gravity = 17;
        config.windowFlags = 327970;
        config.layoutWidth = -2;
        config.layoutHeight = -2;
        config.cancelable = false;
        config.cancelOnTouchOutside = false;
        config.dismissOnBack = false;
        return config;
    }
}
