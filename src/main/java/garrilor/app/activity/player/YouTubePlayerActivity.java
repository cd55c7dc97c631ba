package garrilor.app.activity.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.handlers.BaseActivity;
import app.media2.FullScreenPlayerLayout;
import app.platform.WindowUtils;

import garrilor.app.R;

/** Plays the trailer whose YouTube id comes in the extra stream_id. */
public class YouTubePlayerActivity extends BaseActivity {

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        String videoId = getIntent().getStringExtra("stream_id");
        YouTubePlayerView playerView = findViewById(R.id.youtube_player_view);
        // The view follows the activity's lifecycle and is released with it.
        getLifecycle().addObserver(playerView);
        // The app's own controls (FullScreenPlayerLayout) sit over the player.
        View controls = playerView.inflateCustomPlayerUi(R.layout.youtube_player_ui);
        playerView.getYouTubePlayerWhenReady(youTubePlayer -> {
            new FullScreenPlayerLayout(controls, youTubePlayer, playerView);
            youTubePlayer.loadVideo(videoId, 0f);
        });
    }
}
