// Stand-in for media3-exoplayer's internal DrmSession (not public in the served package): only the members this code uses.
package drm;

public class Session {
    public void release(Object dispatcher) {
    }
}
