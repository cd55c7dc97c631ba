/*
 * Routes Kotlin's addSuppressed to the platform Throwable.addSuppressed, unless the Android SDK
 * level read by reflection is below 19; in that case it falls back to the Kotlin base
 * implementation. The SDK level is read only once, when SdkIntHolder is first loaded.
 */
package app.compat;

import kotlin.internal.PlatformImplementations;

import java.lang.reflect.Field;

public class AddSuppressedStrategy extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // A null level means the Android build class was absent or unreadable, so plain JVMs also
        // take the direct Throwable.addSuppressed path.
        if (SdkIntHolder.sdkInt != null && SdkIntHolder.sdkInt < 19) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }

    /**
     * Keeping the level in a nested class delays the reflection until addSuppressed first touches
     * sdkInt.
     */
    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            // Reads Build.VERSION.SDK_INT by reflection; stays null when it is missing or not positive.
            Integer sdk;
            try {
                Class<?> buildVersionClass =
                        Class.forName("android.os.Build$VERSION");
                Field sdkIntField = buildVersionClass.getField("SDK_INT"); // May throw.
                Object val = sdkIntField.get(null); // May throw.
                if (val instanceof Integer) {
                    sdk = (Integer) val;
                } else {
                    sdk = null;
                }
            } catch (Throwable t) {
                sdk = null;
            }
            if (sdk != null && sdk > 0) {
                sdkInt = sdk;
            } else {
                sdkInt = null;
            }
        }
    }

}
