package garrilor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;

import garrilor.app.R;

/**
 * Network speed test: the start panel runs app.speedtest.SpeedTest (download, then upload) and the
 * speed handlers turn the needle and fill the two speed texts.
 */
public class NetworkSpeedActivity extends BaseActivity {
    /** Needle angles of the previous and the current reading, set by the speed handlers. */
    public static float previousAngle, currentAngle;
    public View speedNeedle, idleView, progressView, statusView;
    public TextView downloadSpeedText, totalSpeedText;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_network_speed;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        // A new screen starts with the needle at 0.
        previousAngle = 0;
        currentAngle = 0;

        findViewById(R.id.btn_back).setOnClickListener(new ActivityClickHandler(7, this));
        if (AppUtils.isTv(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }
        speedNeedle = findViewById(R.id.speed_needle);
        idleView = findViewById(R.id.progress_circular);
        progressView = findViewById(R.id.speed_gauge);
        statusView = findViewById(R.id.network_status);
        downloadSpeedText = findViewById(R.id.download_speed_text);
        totalSpeedText = findViewById(R.id.total_speed_text);

        View startView = findViewById(R.id.start_test_layout);
        startView.setOnClickListener(new ActionClickListener(6, this));
        startView.requestFocus();
    }

    /** The dial spans half a turn for 0 to 100 Mbps; faster speeds stay at its end. */
    public static float speedToAngle(float mbps) {
        return Math.min(mbps, 100f) * 1.8f;
    }

    public static String formatSpeed(double mbps) {
        return String.format(Locale.US, "%.2f Mbps", mbps);
    }
}
