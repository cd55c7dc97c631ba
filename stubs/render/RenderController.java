// Stand-in for media3-exoplayer's internal MediaCodec video renderer state (not public in the served package): only the members this code uses.
package render;

import decoder.DecoderState;
import engine.PlaybackLoop;

public class RenderController {
    public Settings settings = new Settings();
    public DecoderState decoderState;
    public PlaybackLoop loop;

    public static class Settings {
        public boolean featureEnabled;
    }
}
