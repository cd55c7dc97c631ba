// Stand-in for androidx.webkit internals (not served): obfuscated class BoundaryCasts, only the members this code uses.
package app.boundary;

public class BoundaryCasts {
    public BoundaryCasts(Object... args) {
    }

    public static <T> T cast(Object... args) {
        return null;
    }
}
