package garrilor.app.util.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.media2.TrackSelection;

/**
 * The players' PlayerView. The error-message line doubles as the volume/boost overlay, and a
 * vertical swipe on the left half sets the screen brightness.
 */
public class CustomPlayerView extends PlayerView {

    /** Hides the volume overlay; the players post it 800 ms after a volume key. */
    public final Runnable hideRunnable = () -> setCustomErrorMessage(null);
    /** Volume-up presses in a row that left the stream volume unchanged. */
    public int volumeRepeatCount;
    private TrackSelection brightnessControl;
    private final TextView messageView;
    private final GestureDetector gestureDetector;

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = findViewById(androidx.media3.ui.R.id.exo_error_message);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (brightnessControl == null || down == null || down.getX() > getWidth() / 2f || Math.abs(dy) <= Math.abs(dx)) {
                    return false;
                }
                Window window = brightnessControl.playerActivity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                float level = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
                params.screenBrightness = Math.max(0.01f, Math.min(1f, level + dy / getHeight()));
                window.setAttributes(params);
                removeCallbacks(hideRunnable);
                setCustomErrorMessage(" " + Math.round(params.screenBrightness * 100) + "%");
                postDelayed(hideRunnable, 800L);
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public void setBrightnessControl(TrackSelection brightnessControl) {
        this.brightnessControl = brightnessControl;
    }

    /** Speaker icon in front of the overlay text: sound on, or muted. */
    public void setIconVolume(boolean audible) {
        messageView.setCompoundDrawablesWithIntrinsicBounds(audible ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode, 0, 0, 0);
    }

    /** Overlay text turns red while the volume boost is on. */
    public void setHighlight(boolean boosted) {
        messageView.setTextColor(boosted ? Color.RED : Color.WHITE);
    }
}
