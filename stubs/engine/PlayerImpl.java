// Stand-in for media3-exoplayer's internal ExoPlayerImpl (not public in the served package): only the members this code uses.
package engine;

public class PlayerImpl {
    public void updatePlayWhenReady(int changeReason, boolean playWhenReady) {
    }

    public static class ComponentListener {
        public PlayerImpl owner;
    }
}
