/*
 * Runs a download queue: onStartCommand wraps each intent's extras in an Entry, adds it to the
 * static downloads list and submits download to a single-thread executor, so movies download one
 * at a time. download streams the movie into the app's external movies folder, updating progress
 * and a foreground notification, then fetches the poster and records the row. If the movie fails,
 * both files are deleted. Either way, the entry is removed on the main thread, and the service
 * stops once the queue is empty. ACTION_STOP sets stopped, interrupts the executor and clears the
 * queue at once.
 */
package garrilor.app.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.DatabaseHelper;
import app.model.DownloadRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads movies one after another into the app's movie folder, with their posters, and records
 * each finished one in download_movie. downloads lists the queue with each movie's progress; the
 * STOP action cancels the queue.
 */
public class DownloadService extends Service {

    public static final String ACTION_STOP = "com.mydownload.action.STOP";

    /** A queued movie and its progress in percent. */
    public static final class Entry {
        public final DownloadRequest request;
        public final String streamId;
        /**
         * Volatile because the download thread writes it while the screens read it on the main
         * thread.
         */
        public volatile int progress;

        public Entry(DownloadRequest request) {
            this.request = request;
            this.streamId = request.streamId;
        }
    }

    /** The queue, read by the screens on the main thread. */
    public static final ArrayList<Entry> downloads = new ArrayList<>();

    /**
     * Queue removals are posted here so the list is only changed on the main thread, where the
     * screens read it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so queued downloads run strictly in order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Checked once per buffer in the copy loop, so a stop ends a running download within one read.
     */
    public volatile boolean stopped;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries nothing to queue.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (ACTION_STOP.equals(intent.getAction())) {
            // The flag is set before shutdownNow so the copy loop ends at its next check even when
            // a blocking read does not react to the interrupt.
            stopped = true;
            executor.shutdownNow();
            downloads.clear();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
            stopSelf();
            return START_NOT_STICKY;
        }
        final Entry entry = new Entry(new DownloadRequest(intent.getStringExtra("title"), intent.getStringExtra("stream_id"),
                intent.getStringExtra("image"), intent.getStringExtra("url"), intent.getStringExtra("extension")));
        downloads.add(entry);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(entry);
            }
        });
        // START_NOT_STICKY: a killed service is not restarted, and its queue is not rebuilt.
        return START_NOT_STICKY;
    }

    public void download(final Entry entry) {
        DownloadRequest request = entry.request;
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Normalizes the extension: "mp4" becomes ".mp4", ".mkv" stays ".mkv", and null gives no
        // extension.
        String extension = request.extension == null ? "" : request.extension.startsWith(".") ? request.extension : "." + request.extension;
        // Named by stream id, so downloading the same stream again overwrites the earlier file.
        File file = new File(folder, request.streamId + extension);
        File poster = new File(folder, request.streamId + ".jpg");
        OkHttpClient client = new OkHttpClient();
        try {
            try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status goes to the outer catch, which deletes the partial file.
                    throw new IllegalStateException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length; the percentage then stays
                // 0.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (stopped) {
                            // Thrown into the outer catch, so a stopped download is deleted and
                            // never recorded.
                            throw new InterruptedException("stopped");
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        // Example: 4096 of 8192 bytes gives 4096*100/8192 = 50; done is a long, so
                        // done*100 does not overflow int for large files.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // The notification is updated only when the whole percentage changes, at
                        // most once per percent.
                        if (percent != entry.progress) {
                            entry.progress = percent;
                            notifyProgress(request.title, percent);
                        }
                    }
                }
            }
            // The poster has its own catch: a failed poster is only logged, and the movie is still
            // recorded with the poster path.
            try (Response response = client.newCall(new Request.Builder().url(request.imageUrl).build()).execute();
                 FileOutputStream out = new FileOutputStream(poster)) {
                if (response.isSuccessful()) {
                    out.write(response.body().bytes());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The paths are set only after the movie has been fully written.
            request.filePath = file.getAbsolutePath();
            request.posterPath = poster.getAbsolutePath();
            // A helper is opened for this one insert and closed right after.
            DatabaseHelper database = new DatabaseHelper(this);
            database.addDownload(request);
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partial movie and any poster; deleting a file that does not exist just
            // returns false.
            file.delete();
            poster.delete();
        }
        // Runs after success and failure alike, so every entry leaves the queue.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloads.remove(entry);
                // If another entry is still queued, the service and its notification stay up.
                if (downloads.isEmpty()) {
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
                    stopSelf();
                }
            }
        });
    }

    public void notifyProgress(String title, int percent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating the same channel again on each update leaves
        // the existing one unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        // The progress notification keeps the service in the foreground while it downloads.
        startForeground(1, new NotificationCompat.Builder(this, "downloads")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .build());
    }

    /**
     * shutdownNow interrupts a download still running when the service is destroyed.
     */
    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
