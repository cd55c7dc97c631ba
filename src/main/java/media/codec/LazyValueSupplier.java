/*
 * Supplies one of two values chosen by variant: 0 reads a vendor API level system property and
 * parses it as an Integer, and any other variant loads a class by name.
 */
package media.codec;

import com.google.common.base.Supplier;
import com.google.common.primitives.Ints;

import common.SystemUtils;

public final class LazyValueSupplier implements Supplier {
    public final int variant;

    public LazyValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                String apiLevel = SystemUtils.getSystemProperty("ro.vendor.api_level");
                // A missing or non-numeric property yields null rather than an exception.
                return Ints.tryParse(apiLevel == null ? "" : apiLevel);
            }
            default:
                try {
                    return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception e) {
                    // Loading failures are rethrown unchecked.
                    throw new IllegalStateException(e);
                }
        }
    }
}
