// Stand-in for android-youtube-player's WebViewYouTubePlayer internals (its fields are private): only the members this app's code calls.
package webplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import kotlin.jvm.functions.Function1;

public class WebPlayer {
    public Function1 youTubePlayerInitListener;
    public YouTubePlayer playerApi;
}
