// Stand-in for media3-exoplayer internals (not served): obfuscated class FrameProcessor, only the members this code uses.
package video;

public class FrameProcessor {
    public FrameProcessor(Object... args) {
    }

    public static class Callback {
        public Callback(Object... args) {
        }
    }
}
