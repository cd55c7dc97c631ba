// Stand-in for a media3-session internal (MediaSessionImpl player/session holder; not public in the served package).
package C1;

public class f_2 {
    public Object g;

    public void f(y1_2 player) {
    }
}
