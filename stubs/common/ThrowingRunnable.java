// Stand-in for a media3-exoplayer internal runnable that may throw (not public in the served package): only the members this code uses.
package common;

public interface ThrowingRunnable<E extends Exception> {
    void run() throws E;
}
