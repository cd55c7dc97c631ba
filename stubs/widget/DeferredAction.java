// Stand-in for an obfuscated library's deferred action (not identifiable in the served packages): only the members this code uses.
package widget;

public class DeferredAction {
    public void perform() {
    }
}
