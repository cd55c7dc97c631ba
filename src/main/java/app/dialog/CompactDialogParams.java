/*
 * Builds a dialog window configuration sized from the current screen, with kind choosing between
 * two presets. Each get() asks the RequestManagerFactory for fresh DisplayMetrics, so that factory
 * must be of the kind that returns metrics. The size caps are fractions of its pixel sizes,
 * truncated to int.
 */
package app.dialog;

import app.core.DialogConfig;
import app.inject.InstanceProvider;

import android.util.DisplayMetrics;

public final class CompactDialogParams implements InstanceProvider {
    public final int kind;
    public final RequestManagerFactory metricsProvider;
    public final DisplayMetricsSource source;

    public CompactDialogParams(DisplayMetricsSource displayMetricsSource, RequestManagerFactory requestManagerFactory, int kind) {
        this.kind = kind;
        this.source = displayMetricsSource;
        this.metricsProvider = requestManagerFactory;
    }

    @Override
    public final Object get() {
        DialogConfig config;
        switch (this.kind) {
            // Kind 0 is a small preset that can be dismissed: on a 1080x2400 screen maxHeight is
            // 1200 and maxWidth 972, and back, an outside touch or cancel all close it.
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
            // Every other kind is a larger preset capped at 90% each way, e.g. 2160 by 972 on that
            // screen, and back, outside touch and cancel do not close it.
            default:
                DisplayMetrics screenMetrics = (DisplayMetrics) this.metricsProvider.get();
                this.source.getClass();
                config = new DialogConfig();
                config.maxHeight = (int) (screenMetrics.heightPixels * 0.9f);
                config.maxWidth = (int) (screenMetrics.widthPixels * 0.9f);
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
}
