/*
 * A Runnable that animates the speedometer needle from the activity's shared previous angle to its
 * current angle, then shows the download speed it was given as text. The static angles are read
 * when it runs, not when it is built.
 */
package app.handlers;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import garrilor.app.activity.NetworkSpeedActivity;

public final class DownloadSpeedUpdater implements Runnable {

    public final SpeedResultHandler handler;
    public final double speed;

    public DownloadSpeedUpdater(SpeedResultHandler handler, double speed) {
        this.handler = handler;
        this.speed = speed;
    }

    @Override
    public final void run() {
        SpeedResultHandler handler = this.handler;
        double downloadSpeed = speed;
        // Pivot type 1 is relative to the needle view itself, so with 0.5f it turns about its
        // center, at a constant rate for 500 ms.
        RotateAnimation rotateAnimation =
                new RotateAnimation(NetworkSpeedActivity.previousAngle, NetworkSpeedActivity.currentAngle, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500);
        NetworkSpeedActivity networkSpeedActivity = handler.activity;
        networkSpeedActivity.speedNeedle.startAnimation(rotateAnimation);
        networkSpeedActivity.downloadSpeedText.setText(
                "Download Speed: " + NetworkSpeedActivity.formatSpeed(downloadSpeed));
    }
}
