// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class ToggleState, only the members this code uses.
package core;

public class ToggleState {
    public ToggleState(Object... args) {
    }

    public Object enabled;

    public Object suppressed;
}
