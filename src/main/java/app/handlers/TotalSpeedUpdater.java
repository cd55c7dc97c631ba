/*
 * A Runnable, posted by SpeedResultHandler, that snaps the needle to the shared current angle
 * without animation and shows the total speed, which the handler has already divided by 1,000,000.
 */
package app.handlers;

import garrilor.app.activity.NetworkSpeedActivity;

public final class TotalSpeedUpdater implements Runnable {

    public final SpeedResultHandler handler;
    public final double speed;

    public TotalSpeedUpdater(SpeedResultHandler handler, double speed) {
        this.handler = handler;
        this.speed = speed;
    }

    @Override
    public final void run() {
        NetworkSpeedActivity networkSpeedActivity = this.handler.activity;
        networkSpeedActivity.speedNeedle.setRotation(NetworkSpeedActivity.currentAngle);
        networkSpeedActivity.totalSpeedText.setText(
                "Total Speed: " + NetworkSpeedActivity.formatSpeed(speed));
    }
}
