/*
 * Binds a YouTube player to an inflated layout: it registers a state tracker and a FadeViewHelper
 * as player listeners, gives the poster image a click handler built with this object, and
 * stretches the player view to fill its parent. The one fade helper receives clicks from both the
 * controller underlay and the scrolling layout.
 */
package app.media2;

import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;

import listener.PosterClickHandler;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.FadeViewHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import garrilor.app.R;

public final class FullScreenPlayerLayout extends AbstractYouTubePlayerListener {

    public final YouTubePlayer youTubePlayer;

    public final YouTubePlayerTracker tracker = new YouTubePlayerTracker();

    public FullScreenPlayerLayout(View view, YouTubePlayer youTubePlayer, YouTubePlayerView youTubePlayerView) {
        this.youTubePlayer = youTubePlayer;
        // The tracker starts from PlayerState.UNKNOWN until the player reports a state.
        youTubePlayer.addListener(this.tracker);
        View scrollingLayout = view.findViewById(R.id.nestedScrollingLayout);
        RelativeLayout controllerUnderlay = (RelativeLayout) view.findViewById(R.id.view_unders_media_controller);
        ImageView imageView = (ImageView) view.findViewById(R.id.poster_View);
        imageView.setOnClickListener(new PosterClickHandler(this, 5, imageView));
        // Let the player fill its parent
        ViewGroup.LayoutParams layoutParams = youTubePlayerView.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both dimensions.
        layoutParams.width = -1;
        layoutParams.height = -1;
        // Setting the params back is what makes the view request a new layout with the changed
        // size.
        youTubePlayerView.setLayoutParams(layoutParams);
        FadeViewHelper viewAlphaAnimator = new FadeViewHelper(scrollingLayout);
        // Registered as a player listener so the helper can fade the scrolling layout in response
        // to playback events.
        youTubePlayer.addListener(viewAlphaAnimator);
        controllerUnderlay.setOnClickListener(new ActionClickListener(20, viewAlphaAnimator));
        scrollingLayout.setOnClickListener(new ActionClickListener2(20, viewAlphaAnimator));
    }
}
