// Stand-in for media3-session's internal PlayerWrapper (not public in the served package): only the members this code uses.
package dispatch;

public interface PlaybackListener {
    void onPlay();

    void onPause();

    void onStop();
}
