// Stand-in for media3-exoplayer's internal video frame processor callback (not public in the served package): only the members this code uses.
package video;

public class FrameProcessor {
    public Listener listener;

    public interface Listener {
        void notifyChanged();
    }

    public static class Callback {
        public FrameProcessor processor;
    }
}
