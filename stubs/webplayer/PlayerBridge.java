// Stand-in for android-youtube-player's YouTubePlayerBridge internals (its owner field is private): only the members this app's code calls.
package webplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

public class PlayerBridge {
    public YouTubePlayerBridge.YouTubePlayerBridgeCallbacks host;
}
