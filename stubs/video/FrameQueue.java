// Stand-in for media3-exoplayer internals (not served): obfuscated class FrameQueue, only the members this code uses.
package video;

public class FrameQueue {
    public FrameQueue(Object... args) {
    }

    public static Object pendingCount;
}
