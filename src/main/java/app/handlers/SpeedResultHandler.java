/*
 * Turns one progress sample into a needle angle and posts a total-speed update to the UI thread.
 */
package app.handlers;

import app.speedtest.ProgressionModel;

import garrilor.app.activity.NetworkSpeedActivity;

public final class SpeedResultHandler {

    public final NetworkSpeedActivity activity;

    public SpeedResultHandler(NetworkSpeedActivity activity) {
        this.activity = activity;
    }

    public final void updateSpeed(ProgressionModel progressionModel) {
        double downloadSpeed = progressionModel.downloadSpeed.doubleValue();
        double uploadSpeed = progressionModel.uploadSpeed.doubleValue();
        // The total is the mean of upload and download; for example, 40,000,000 and 20,000,000
        // give 30,000,000, which becomes 30.0 after the division below.
        double totalSpeed = (uploadSpeed + downloadSpeed) / 2.0d;
        NetworkSpeedActivity networkSpeedActivity = this.activity;
        NetworkSpeedActivity.currentAngle =
                NetworkSpeedActivity.speedToAngle((float) (totalSpeed / 1000000.0d));
        networkSpeedActivity.runOnUiThread(new TotalSpeedUpdater(this, totalSpeed / 1000000.0d));
        // Saving the angle as previous gives the next sample's animation its starting point.
        NetworkSpeedActivity.previousAngle = NetworkSpeedActivity.currentAngle;
    }
}
