/*
 * Receives download events from the speed-test socket for one SpeedTest run. Each progress report
 * is written into the run's shared ProgressionModel, with the download filling the first half of
 * total progress. The report is then posted to the UI thread to move the speedometer needle and
 * refresh the result listener. Completion starts the upload phase with a new UploadTask; an error
 * only shows a toast.
 */
package app.speedtest;

import app.handlers.DownloadSpeedUpdater;
import app.handlers.SpeedResultHandler;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import app.dialogs.ToastUtils;
import garrilor.app.R;
import garrilor.app.activity.NetworkSpeedActivity;

public final class DownloadListener implements fr.bmartel.speedtest.inter.ISpeedTestListener {
    public final SpeedTest.DownloadTask task;

    public DownloadListener(SpeedTest.DownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(float progress, fr.bmartel.speedtest.SpeedTestReport rate) {
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[PROGRESS] progress : " + progress + "%");
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[PROGRESS] rate in octet/s : " + rate.getTransferRateOctet());
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[PROGRESS] rate in bit/s   : " + rate.getTransferRateBit());
        // The download fills only the first half of the overall bar: a download at 60% gives a
        // totalProgress of 30.
        SpeedTest.getProgressModel(this.task.speedTest).totalProgress = progress / ((float) 2);
        SpeedTest.getProgressModel(this.task.speedTest).downloadProgress = progress;
        ProgressionModel progressionModel = SpeedTest.getProgressModel(this.task.speedTest);
        BigDecimal bitRate = rate.getTransferRateBit();
        // Throws if no bit rate is reported, so downloadSpeed stays non-null for the doubleValue
        // call on the UI thread.
        Intrinsics.checkNotNull(bitRate);
        progressionModel.downloadSpeed = bitRate;
        // The model is written on the callback's thread; this Runnable reads it later on the UI
        // thread, so it sees whatever values are current when it runs.
        this.task.speedTest.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                SpeedTest speedTest = task.speedTest;
                SpeedResultHandler listener = speedTest.listener;
                // Reading listener before it is set throws instead of going on with null.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                    throw null;
                }
                int attemptId = speedTest.attemptId;
                // Converts bits per second to megabits: 25000000 bit/s gives 25.0.
                double downloadMbps = SpeedTest.getProgressModel(speedTest).downloadSpeed.doubleValue() / 1E06;
                Activity activity = listener.activity;
                // currentAngle is a static field of the activity, so it is set here before the
                // updater is posted.
                NetworkSpeedActivity.currentAngle = NetworkSpeedActivity.speedToAngle((float) downloadMbps);
                activity.runOnUiThread(new DownloadSpeedUpdater(listener, downloadMbps));
                // Set right after posting, so previousAngle matches the speed just converted, not the
                // previous one.
                NetworkSpeedActivity.previousAngle = NetworkSpeedActivity.currentAngle;
                SpeedTest currentTest = task.speedTest;
                SpeedResultHandler currentListener = currentTest.listener;
                if (currentListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                    throw null;
                }
                int currentAttemptId = currentTest.attemptId;
                // Hands the whole model, total progress included, to the listener after the needle
                // update is posted.
                currentListener.updateSpeed(SpeedTest.getProgressModel(currentTest));
            }
        });
    }

    @Override
    public final void onCompletion(fr.bmartel.speedtest.SpeedTestReport rate) {
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[COMPLETED] rate in octet/s : " + rate.getTransferRateOctet());
        Log.v("speedtest Download" + this.task.speedTest.attemptId, "[COMPLETED] rate in bit/s   : " + rate.getTransferRateBit());
        // Upload begins only after a completed download, on a new task that shares the same
        // SpeedTest and model.
        this.task.speedTest.new UploadTask().execute(new Void[0]);
    }

    @Override
    public final void onError(fr.bmartel.speedtest.model.SpeedTestError errorCode, String errorMessage) {
        // An error here does not start the upload, so the run stops after the download and the
        // screen says so.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Activity activity = this.task.speedTest.activity;
        activity.runOnUiThread(() -> ToastUtils.show(activity, activity.getString(R.string.connection_error_message), Toast.LENGTH_SHORT));
    }
}
