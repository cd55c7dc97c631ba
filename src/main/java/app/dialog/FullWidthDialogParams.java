/*
 * Builds a dialog window configuration from fresh DisplayMetrics supplied by the
 * RequestManagerFactory, with kind choosing between two presets. Kind 0 gives exactly the same
 * values as kind 0 in CompactDialogParams.
 */
package app.dialog;

import app.core.DialogConfig;
import app.inject.InstanceProvider;

import android.util.DisplayMetrics;

public final class FullWidthDialogParams implements InstanceProvider {
    public final int kind;
    public final RequestManagerFactory metricsProvider;
    public final DisplayMetricsSource source;

    public FullWidthDialogParams(DisplayMetricsSource displayMetricsSource, RequestManagerFactory requestManagerFactory, int kind) {
        this.kind = kind;
        this.source = displayMetricsSource;
        this.metricsProvider = requestManagerFactory;
    }

    @Override
    public final Object get() {
        DialogConfig config;
        switch (this.kind) {
            case 0:
                DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.get();
                // getClass() only makes a null source fail here; nothing is read from it.
                this.source.getClass();
                config = new DialogConfig();
                config.widthRatio = 0.3f;
                config.heightRatio = 0.3f;
                config.maxHeight = (int) (displayMetrics.heightPixels * 0.5f);
                config.maxWidth = (int) (displayMetrics.widthPixels * 0.9f);
                config.gravity = 48;
                config.windowFlags = 65824;
                config.layoutWidth = -1;
                config.layoutHeight = -2;
                config.cancelable = true;
                config.cancelOnTouchOutside = true;
                config.dismissOnBack = true;
                return config;
            // Other kinds: a non-dismissable preset whose height factor is a double and width
            // factor a float. E.g. 2400 high gives maxHeight 1920 and 1080 wide gives maxWidth
            // 756, while a height of 2401 gives 1920.8, truncated to 1920. layoutWidth differs
            // from the matching CompactDialogParams branch.
            default:
                DisplayMetrics screenMetrics = (DisplayMetrics) this.metricsProvider.get();
                this.source.getClass();
                config = new DialogConfig();
                config.maxHeight = (int) (screenMetrics.heightPixels * 0.8d);
                config.maxWidth = (int) (screenMetrics.widthPixels * 0.7f);
                config.widthRatio = 0.6f;
                config.heightRatio = 0.9f;
                config.gravity = 17;
                config.windowFlags = 327938;
                config.layoutWidth = -1;
                config.layoutHeight = -2;
                config.cancelable = false;
                config.cancelOnTouchOutside = false;
                config.dismissOnBack = false;
                return config;
        }
    }
}
