// Stand-in for media3-exoplayer's internal PlaybackInfo (not public in the served package).
package t0;

import androidx.media3.exoplayer.ExoPlaybackException;

public class d0_2 {
    public ExoPlaybackException f;
}
