// Stand-in for media3-exoplayer's internal playback thread (not public in the served package): only the members this code uses.
package engine;

import android.os.Handler;

public class PlaybackLoop {
    public Handler handler;
}
