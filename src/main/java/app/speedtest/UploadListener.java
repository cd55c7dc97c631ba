/*
 * Receives the speed-test library's upload callbacks and writes each report into the progress
 * model owned by the running SpeedTest. It then hands that same model to the screen's listener on
 * the UI thread. Completion is only logged, and an error shows a connection toast.
 */
package app.speedtest;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.ToastUtils;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import garrilor.app.R;

/**
 * Upload-phase twin of DownloadListener: the upload fills the second half of the overall bar.
 */
public final class UploadListener implements ISpeedTestListener {
    public final SpeedTest.UploadTask task;

    public UploadListener(SpeedTest.UploadTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(float progress, SpeedTestReport rate) {
        SpeedTest speedTest = task.speedTest;
        ProgressionModel progressionModel = SpeedTest.getProgressModel(speedTest);
        // Maps upload progress 0–100 onto 50–100 of the overall bar, so 40 % gives 50 + 20 = 70.
        progressionModel.totalProgress = 50 + progress / ((float) 2);
        progressionModel.uploadProgress = progress;
        progressionModel.uploadSpeed = rate.getTransferRateBit();
        // The view update is posted through runOnUiThread so that it runs on the main thread,
        // wherever the library's callback arrives.
        speedTest.activity.runOnUiThread(() -> speedTest.listener.updateSpeed(progressionModel));
    }

    @Override
    public final void onCompletion(SpeedTestReport rate) {
        Log.v("speedtest Upload" + task.speedTest.attemptId, "[COMPLETED] rate in bit/s   : " + rate.getTransferRateBit());
    }

    @Override
    public final void onError(SpeedTestError errorCode, String errorMessage) {
        Activity activity = task.speedTest.activity;
        activity.runOnUiThread(() -> ToastUtils.show(activity, activity.getString(R.string.connection_error_message), Toast.LENGTH_SHORT));
    }
}
