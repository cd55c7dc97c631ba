package app.dispatch;

import android.content.res.Resources;
import android.os.Build;

import java.util.Objects;

public final class ConfigSupplier implements V4.q_2 {
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override // V4.q_2
    public final Object get() {
        switch (kind) {
            case 0:
                // When the platform lacks this dimen, getIdentifier returns 0 and the lookup
                // throws NotFoundException, so the screen width in pixels is used instead.
                Resources resources = Resources.getSystem();
                int widthPixels = resources.getDisplayMetrics().widthPixels;
                try {
                    return resources.getDimensionPixelSize(resources.getIdentifier("config_mediaMetadataBitmapMaxSize", "dimen", "android"));
                } catch (Resources.NotFoundException unused) {
                    return widthPixels;
                }
            case 1:
                // Kind 1 always throws.
                throw new IllegalStateException();
            default:
                // True only above SDK 37 and only when the property reads exactly "false".
                return Build.VERSION.SDK_INT > 37 && Objects.equals(p0.I_2.L("persist.audio.compressed_offload_implicit_aac"), "false");
        }
    }
}
