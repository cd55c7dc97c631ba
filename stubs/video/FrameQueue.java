// Stand-in for media3-exoplayer's internal frame queue (not public in the served package): only the members this code uses.
package video;

public class FrameQueue {
    public int pendingCount;
}
