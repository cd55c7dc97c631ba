package app.media2;

import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;

import listener.PosterClickHandler;

import Q7.d_2;
import Q7.e_2;

import R7.a_2;

import T7.g_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FullScreenPlayerLayout extends a_2 {

    public final e_2 youTubePlayer;

    public final g_2 tracker = new g_2();

    public FullScreenPlayerLayout(View view, e_2 youTubePlayer, YouTubePlayerView youTubePlayerView) {
        this.youTubePlayer = youTubePlayer;
        // Set before the tracker is registered with the player, so it never starts from an unset
        // value.
        this.tracker.x = d_2.UNKNOWN;
        youTubePlayer.g(this.tracker);
        View scrollingLayout = view.findViewById(R.id.nestedScrollingLayout);
        RelativeLayout controllerUnderlay = (RelativeLayout) view.findViewById(R.id.view_unders_media_controller);
        ImageView imageView = (ImageView) view.findViewById(R.id.poster_View);
        imageView.setOnClickListener(new PosterClickHandler(this, 5, imageView));
        // Let the player fill its parent
        ViewGroup.LayoutParams layoutParams = youTubePlayerView.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both dimensions.
        layoutParams.width = -1;
        layoutParams.height = -1;
        // Reassigning the params is what makes the view apply the changed size.
        youTubePlayerView.setLayoutParams(layoutParams);
        O7.a_2 viewAlphaAnimator = new O7.a_2(scrollingLayout);
        youTubePlayer.g(viewAlphaAnimator);
        // The underlay and the scrolling layout share one animator instance, so both taps act on
        // the same state.
        controllerUnderlay.setOnClickListener(new ActionClickListener(20, viewAlphaAnimator));
        scrollingLayout.setOnClickListener(new ActionClickListener2(20, viewAlphaAnimator));
    }
}
