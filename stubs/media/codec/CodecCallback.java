// Stand-in for media3-exoplayer's internal asynchronous MediaCodec callback (not public in the served package): only the members this code uses.
package media.codec;

public final class CodecCallback {
    public interface Listener {
    }
}
