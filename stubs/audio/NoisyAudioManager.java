// Stand-in for media3-exoplayer's internal AudioBecomingNoisyManager (not public in the served package): only the members this code uses.
package audio;

public class NoisyAudioManager {
    public boolean registered;

    public static class NoisyReceiver {
        public NoisyAudioManager owner;
        public Object listener;
    }
}
