/*
 * Builds a fixed dialog configuration that back, outside touch and cancel do not close, from
 * DisplayMetrics supplied by the RequestManagerFactory. maxHeight is 80% of the screen height and
 * maxWidth the full width, e.g. 1920 by 1080 on a 1080x2400 screen.
 */
package app.dialog;

import app.core.DialogConfig;
import app.inject.InstanceProvider;

import android.util.DisplayMetrics;

public final class ScreenHeightDialogParams implements InstanceProvider {
    public final DisplayMetricsSource source;
    public final RequestManagerFactory metricsProvider;

    public ScreenHeightDialogParams(DisplayMetricsSource displayMetricsSource, RequestManagerFactory requestManagerFactory) {
        this.source = displayMetricsSource;
        this.metricsProvider = requestManagerFactory;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.get();
        // getClass() only makes a null source fail; nothing is read from it.
        this.source.getClass();
        DialogConfig config = new DialogConfig();
        config.maxHeight = (int) (displayMetrics.heightPixels * 0.8d);
        config.maxWidth = displayMetrics.widthPixels;
        config.widthRatio = 1.0f;
        config.heightRatio = 0.5f;
        config.gravity = 17;
        // windowFlags differs from the value TallDialogParams uses for an otherwise similar
        // full-width preset.
        config.windowFlags = 327970;
        config.layoutWidth = -2;
        config.layoutHeight = -2;
        config.cancelable = false;
        config.cancelOnTouchOutside = false;
        config.dismissOnBack = false;
        return config;
    }
}
