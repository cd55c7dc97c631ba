/*
 * Drives one speed-test run against url. start() builds a fresh ProgressionModel and runs a
 * DownloadTask, whose listener launches an UploadTask once the download completes. Tasks and
 * listeners reach the shared state through the enclosing instance: url, activity, listener,
 * attemptId and the model. url, activity and listener must be set before start(); reading url,
 * listener or progressModel unset throws, while activity is used without a check.
 */
package app.speedtest;

import app.handlers.SpeedResultHandler;

import android.app.Activity;
import android.os.AsyncTask;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedTest {
    public int attemptCount;
    public int attemptId;
    public Activity activity;
    public SpeedResultHandler listener;
    public ProgressionModel progressModel;
    public String url;
    public final class DownloadTask extends AsyncTask<Void, Void, Void> {
        // Enclosing speed test, read by the download listener
        public final SpeedTest speedTest = SpeedTest.this;

        public DownloadTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void[] params) {
            Intrinsics.checkNotNullParameter(params, "params");
            // Each task makes its own socket, and the listener is added before the transfer is
            // started.
            fr.bmartel.speedtest.SpeedTestSocket connectionInfo = new fr.bmartel.speedtest.SpeedTestSocket();
            DownloadListener downloadListener = new DownloadListener(this);
            connectionInfo.addSpeedTestListener(downloadListener);
            String url = SpeedTest.this.url;
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
            connectionInfo.startDownload(url);
            return null;
        }

    }
    public final class UploadTask extends AsyncTask<Void, Void, Void> {
        // Enclosing speed test, read by the upload listener
        public final SpeedTest speedTest = SpeedTest.this;

        @Override
        public final Void doInBackground(Void[] params) {
            Intrinsics.checkNotNullParameter(params, "params");
            fr.bmartel.speedtest.SpeedTestSocket connectionInfo = new fr.bmartel.speedtest.SpeedTestSocket();
            UploadListener uploadListener = new UploadListener(this);
            connectionInfo.addSpeedTestListener(uploadListener);
            String url = SpeedTest.this.url;
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
            // Uploads a fixed size of 1000000 to the same url the download used.
            connectionInfo.startUpload(url, 1000000);
            return null;
        }
    }

    /**
     * Static accessor that throws instead of returning null, so listeners fail at once if start()
     * has not yet created the model.
     */
    public static final ProgressionModel getProgressModel(SpeedTest speedTest) {
        ProgressionModel progressionModel = speedTest.progressModel;
        if (progressionModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressModel");
            throw null;
        }
        return progressionModel;
    }

    public final void start() {
        // Each start() replaces the model, so a rerun begins at zero; listeners always look up the
        // current model through getProgressModel.
        this.progressModel = new ProgressionModel(0);
        new SpeedTest.DownloadTask().execute(new Void[0]);
    }
}
