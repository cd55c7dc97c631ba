// Stand-in for media3-exoplayer internals (not served): obfuscated class PlaybackInfo, only the members this code uses.
package playback;

public class PlaybackInfo {
    public PlaybackInfo(Object... args) {
    }

    public androidx.media3.common.Tracks tracks;
}
