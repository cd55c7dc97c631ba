// Stand-in for android-youtube-player custom-ui's YouTubePlayerSeekBar (custom-ui is not served): only the members this app's code calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YouTubePlayerSeekBar extends LinearLayout {

    private final TextView videoCurrentTimeTextView;

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoCurrentTimeTextView = new TextView(context);
        addView(videoCurrentTimeTextView);
    }

    public TextView getVideoCurrentTimeTextView() {
        return videoCurrentTimeTextView;
    }
}
