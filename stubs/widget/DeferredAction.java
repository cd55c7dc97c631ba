// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class DeferredAction, only the members this code uses.
package widget;

public class DeferredAction {
    public DeferredAction(Object... args) {
    }

    public static <T> T perform(Object... args) {
        return null;
    }
}
