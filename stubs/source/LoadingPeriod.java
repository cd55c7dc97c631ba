// Stand-in for media3-exoplayer internals (not served): obfuscated class LoadingPeriod, only the members this code uses.
package source;

public class LoadingPeriod {
    public LoadingPeriod(Object... args) {
    }

    public boolean finished;

    public Object owner;
}
