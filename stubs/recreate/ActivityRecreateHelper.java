// Stand-in for androidx.core internals (not served): obfuscated class ActivityRecreateHelper, only the members this code uses.
package recreate;

public class ActivityRecreateHelper {
    public ActivityRecreateHelper(Object... args) {
    }

    public static Object requestRelaunchMethod;

    public static Object performStopMethod;

    public static Object performStopLegacyMethod;

    public static Object tokenField;

    public static Object mainThreadField;

    public static class LifecycleCheck {
        public LifecycleCheck(Object... args) {
        }
    }

    public static Object mainHandler;
}
