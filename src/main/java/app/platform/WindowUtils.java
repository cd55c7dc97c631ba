package app.platform;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.media3.ui.PlayerView;

/**
 * Window set-up of the screens: layout direction (preference "is_rtl"), screenshot protection
 * (FLAG_SECURE unless the preference "is_screenshot" allows screenshots), full screen and keep
 * screen on.
 */
public final class WindowUtils {

    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void applyRtlLayout(Activity activity) {
        boolean rtl = activity.getSharedPreferences("streambox_sph", Activity.MODE_PRIVATE).getBoolean("is_rtl", false);
        activity.getWindow().getDecorView().setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public static void applySecureFlag(Activity activity) {
        if (!activity.getSharedPreferences("streambox_sph", Activity.MODE_PRIVATE).getBoolean("is_screenshot", true)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    public static void enterFullscreenWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(IMMERSIVE);
    }

    public static void enterFullscreen(Activity activity) {
        enterFullscreenWindow(activity.getWindow());
    }

    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The keyboard opens only when a field is touched and pans the screen instead of resizing it. */
    public static void setupInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /** A player shows the system bars together with its controls and hides them again after. */
    public static void setSystemBarsVisible(Activity activity, PlayerView playerView, boolean visible) {
        activity.getWindow().getDecorView().setSystemUiVisibility(visible
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                : IMMERSIVE);
    }
}
