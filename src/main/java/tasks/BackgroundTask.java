/*
 * Downloads url with a blocking OkHttp call into update.apk in the app's external downloads
 * folder, so it must not run on the main thread. Results go through the callback: a(message) on
 * any failure, b(percent) while bytes arrive, and c(file) once the file is written.
 */
package tasks;

import android.app.Activity;
import android.os.Environment;

import com.google.android.gms.internal.ads.xd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Kind 3: downloads the update APK from url into the app's download folder, reporting progress
 * and the result through the callback. Runs on UpdateInstaller.installExecutor.
 */
public final class BackgroundTask implements Runnable {

    public final Activity activity;
    public final String url;
    public final xd callback;
    public final int kind;

    public BackgroundTask(Activity activity, String url, xd callback, int kind) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A fixed file name means each run overwrites the previous download.
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // try-with-resources closes the response, and with it the body, on the early return and on
        // exceptions too.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                callback.a("Falha no download da atualização (HTTP " + response.code() + ").");
                return;
            }
            // contentLength is -1 when the server sends no length; percent then stays -1 and b is
            // never called.
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(apk)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The long arithmetic avoids int overflow: 250,000 of 1,000,000 bytes gives
                    // 250,000*100/1,000,000 = 25. b fires only when the value changes, so once per
                    // distinct percent.
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != shown && percent >= 0) {
                        shown = percent;
                        callback.b(percent);
                    }
                }
            }
            // Runs after both streams are closed, so the file on disk is complete when c receives
            // it.
            callback.c(apk);
        } catch (Exception e) {
            e.printStackTrace();
            // A partial file from a failed write is deleted before the failure is reported.
            apk.delete();
            callback.a("Falha no download da atualização.");
        }
    }
}
