// Stand-in for obfuscated library internals (not served): obfuscated class ClickRunner, only the members this code uses.
package timing;

public class ClickRunner {
    public ClickRunner(Object... args) {
    }

    public android.animation.Animator timer;

    public Object pending;

    public <T> T schedule(Object... args) {
        return null;
    }
}
