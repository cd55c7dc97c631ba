// Stand-in for media3-exoplayer's internal frame callback (not public in the served package): only the members this code uses.
package video;

public class FrameScheduler {
    public Listener listener;

    public interface Listener {
        void onFrame();
    }

    public static class Callback {
        public FrameScheduler owner;
    }
}
