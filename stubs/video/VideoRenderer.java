// Stand-in for media3-exoplayer internals (not served): obfuscated class VideoRenderer, only the members this code uses.
package video;

public class VideoRenderer {
    public VideoRenderer(Object... args) {
    }

    public static class EventDispatcher {
        public EventDispatcher(Object... args) {
        }

        public static <T> T dispatch(Object... args) {
            return null;
        }
    }
}
