// Stand-in for a nemosofts view toggle state (not served): only the members this code uses.
package core;

public class ToggleState {
    public boolean enabled;
    public boolean suppressed;
}
