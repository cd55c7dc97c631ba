/*
 * Supplies one of three values chosen by kind, computing it afresh on every get call with nothing
 * cached.
 */
package app.dispatch;

import android.content.res.Resources;
import android.os.Build;

import com.google.common.base.Supplier;

import java.util.Objects;

import common.SystemUtils;

public final class ConfigSupplier implements Supplier {
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override // Supplier
    public final Object get() {
        switch (kind) {
            // Reads the platform dimen config_mediaMetadataBitmapMaxSize in pixels; if
            // getIdentifier finds nothing it returns 0, getDimensionPixelSize then throws
            // NotFoundException, and the screen width read beforehand is returned instead.
            case 0:
                Resources resources = Resources.getSystem();
                int widthPixels = resources.getDisplayMetrics().widthPixels;
                try {
                    return resources.getDimensionPixelSize(resources.getIdentifier("config_mediaMetadataBitmapMaxSize", "dimen", "android"));
                } catch (Resources.NotFoundException unused) {
                    return widthPixels;
                }
            case 1:
                // Kind 1 has no value to supply and always throws.
                throw new IllegalStateException();
            default:
                // True only when SDK_INT is above 37 and the property is exactly "false";
                // Objects.equals turns a null result into false.
                return Build.VERSION.SDK_INT > 37 && Objects.equals(SystemUtils.getSystemProperty("persist.audio.compressed_offload_implicit_aac"), "false");
        }
    }
}
