// Stand-in for media3-exoplayer internals (not served): obfuscated class Period, only the members this code uses.
package source;

public class Period {
    public Period(Object... args) {
    }

    public static class Callback {
        public Callback(Object... args) {
        }

        public static <T> T onContinueLoadingRequested(Object... args) {
            return null;
        }
    }
}
