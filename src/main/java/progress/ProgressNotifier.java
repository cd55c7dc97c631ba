/*
 * Turns raw byte counts into throttled progress callbacks with a speed. The first call sends a
 * start event. Later calls report at most once every 100 ms, except that the final count is always
 * reported. Reaching the total also posts a finish message when off the main thread. The start and
 * finish paths cast this object to ProgressHandler, so every subclass must extend it.
 */
package progress;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressNotifier {
    /**
     * Time and byte count at the last report; used for the throttle and for the speed.
     */
    public long lastTimeMillis;
    public long lastBytes;
    public boolean started;

    public final void notifyProgress(long numBytes, long totalBytes, float percent) {
        // started is set after the first call, so the start event goes out only once per notifier,
        // even when the length is unknown.
        if (!started) {
            ProgressHandler progressHandler = (ProgressHandler) this;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                progressHandler.onStart();
            } else {
                progressHandler.ensureHandler();
                Message msg = progressHandler.handler.obtainMessage();
                msg.what = ProgressHandler.WHAT_START;
                Bundle data = new Bundle();
                data.putLong(ProgressHandler.KEY_TOTAL_BYTES, totalBytes);
                msg.setData(data);
                progressHandler.handler.sendMessage(msg);
            }
            started = true;
        }

        if (numBytes == -1 && totalBytes == -1 && percent == -1) {
            // total length unknown
            onProgress(-1, -1, -1, -1);
            return;
        }

        long time = System.currentTimeMillis();
        long period = time - lastTimeMillis;
        // 进度更新间隔(ms)
        int UPDATE_PERIOD = 100;
        // Completion skips the throttle. Example: the last report was at 1000 ms; at 1050 ms with
        // 400 of 1000 bytes the gap is 50 and nothing is reported; at 1120 ms the gap is 120 and a
        // report goes out.
        if (period >= UPDATE_PERIOD || numBytes == totalBytes || percent >= 1) {
            // A zero gap is raised to 1 so the speed division cannot divide by zero. Speed is
            // bytes since the last report divided by milliseconds in long math, so 300 bytes over
            // 120 ms gives 2.
            if (period == 0) {
                period = 1;
            }
            float speed = (numBytes - lastBytes) / period;
            onProgress(numBytes, totalBytes, percent, speed);
            lastTimeMillis = System.currentTimeMillis();
            lastBytes = numBytes;
        }
        // On the main thread no finish message is posted; the handler's finish case reports
        // nothing in any event.
        if (numBytes == totalBytes || percent >= 1) {
            ProgressHandler progressHandler = (ProgressHandler) this;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                progressHandler.ensureHandler();
                Message msg = progressHandler.handler.obtainMessage();
                msg.what = ProgressHandler.WHAT_FINISH;
                progressHandler.handler.sendMessage(msg);
            }
        }

    }

    public abstract void onProgress(long numBytes, long totalBytes, float percent, float speed);
}
