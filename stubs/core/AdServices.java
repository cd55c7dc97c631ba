// Stand-in for Google Mobile Ads' internal service registry (not served): only the members this app's code reads.
package core;

public class AdServices {
    public static final AdServices instance = new AdServices();

    public final CrashReporter crashReporter = new CrashReporter();

    /** Sends nothing. */
    public static class CrashReporter {
        public void report(String label, Throwable e) {
        }
    }
}
