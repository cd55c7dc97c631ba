// Stand-in for the lambda of android-youtube-player's WebViewYouTubePlayer.onYouTubeIFrameAPIReady (not public): only the members this app's code calls.
package youtube;

import webplayer.WebPlayer;

public class PlayerBridge {
    public WebPlayer player;
}
