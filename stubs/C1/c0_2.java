// Stand-in for a media3-session internal legacy-stub task (not public in the served package): it does nothing.
package C1;

public final class c0_2 {
    public c0_2(Object session, int kind) {
    }
}
