package app.speedtest;

import app.handlers.DownloadSpeedUpdater;
import app.handlers.SpeedResultHandler;

import android.app.Activity;
import android.util.Log;

import c9.j_2;

import java.math.BigDecimal;

import garrilor.app.activity.NetworkSpeedActivity;

public final class DownloadListener implements b8.a_2 {
    public final SpeedTest.DownloadTask task;

    public DownloadListener(SpeedTest.DownloadTask task) {
        this.task = task;
    }

    /**
     * Progress arrives as a percentage of the download phase.
     */
    @Override
    public final void a(float progress, a8.b_2 rate) {
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[PROGRESS] progress : " + progress + "%");
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[PROGRESS] rate in octet/s : " + rate.a);
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[PROGRESS] rate in bit/s   : " + rate.b);
        // The download fills only the first half of the overall bar, so 50% downloaded shows as
        // 25% total.
        SpeedTest.getProgressModel(this.task.speedTest).totalProgress = progress / ((float) 2);
        SpeedTest.getProgressModel(this.task.speedTest).downloadProgress = progress;
        ProgressionModel progressionModel = SpeedTest.getProgressModel(this.task.speedTest);
        BigDecimal bitRate = rate.b;
        j_2.b(bitRate);
        progressionModel.downloadSpeed = bitRate;
        // The model is written on the transfer thread, but the handler calls are posted to the UI
        // thread.
        this.task.speedTest.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                SpeedTest speedTest = task.speedTest;
                SpeedResultHandler listener = speedTest.listener;
                // A listener must be set before the test starts; otherwise this throws.
                if (listener == null) {
                    j_2.l("javaListener");
                    throw null;
                }
                int attemptId = speedTest.attemptId;
                // Converts bit/s to Mbps: 25,000,000 bit/s gives 25.0.
                double downloadMbps = SpeedTest.getProgressModel(speedTest).downloadSpeed.doubleValue() / 1E06;
                Activity activity = listener.activity;
                NetworkSpeedActivity.currentSpeed = NetworkSpeedActivity.convertSpeed((float) downloadMbps);
                activity.runOnUiThread(new DownloadSpeedUpdater(listener, downloadMbps));
                // Set right after posting, so lastSpeed matches the speed just converted, not the
                // previous one.
                NetworkSpeedActivity.lastSpeed = NetworkSpeedActivity.currentSpeed;
                SpeedTest currentTest = task.speedTest;
                SpeedResultHandler currentListener = currentTest.listener;
                if (currentListener == null) {
                    j_2.l("javaListener");
                    throw null;
                }
                int currentAttemptId = currentTest.attemptId;
                currentListener.onProgress(SpeedTest.getProgressModel(currentTest));
            }
        });
    }

    @Override
    public final void b(a8.b_2 rate) {
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[COMPLETED] rate in octet/s : " + rate.a);
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[COMPLETED] rate in bit/s   : " + rate.b);
        // The upload phase starts only after a completed download.
        this.task.speedTest.new UploadTask().execute(new Void[0]);
    }

    @Override
    public final void c(c8.b_2 errorCode, String errorMessage) {
        // An error here does not start the upload, so the run stops after the download.
        j_2.g(errorMessage, "errorMessage");
    }
}
