// Stand-in for a media3-exoplayer internal MediaCodec input queue (not public in the served package): only the members this code uses.
package media.codec;

public final class InputQueue {
    public static final class Item {
    }
}
