// Stand-in for android-youtube-player custom-ui's FadeViewHelper (custom-ui is not served): only the members this app's code calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class FadeViewHelper extends AbstractYouTubePlayerListener {

    private final View targetView;
    public boolean shown = true;

    public FadeViewHelper(View targetView) {
        this.targetView = targetView;
    }

    /** Fades the target view to the given alpha; 0 hides it. */
    public void animateAlpha(float alpha) {
        shown = alpha != 0f;
        targetView.animate().alpha(alpha).setDuration(300L).start();
    }
}
