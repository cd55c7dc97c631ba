// Stand-in for media3-exoplayer internals (not served): obfuscated class CodecQueue, only the members this code uses.
package codec;

public class CodecQueue {
    public CodecQueue(Object... args) {
    }

    public static <T> T process(Object... args) {
        return null;
    }
}
