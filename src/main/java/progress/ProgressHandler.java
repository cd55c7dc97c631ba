/*
 * A progress listener whose callbacks run on the main thread. Calls made on the main looper run
 * onPercent directly. Calls from other threads pack their values into a Bundle and post it to a
 * Handler on the main looper, which ensureHandler creates lazily. ProgressNotifier sends its start
 * and finish messages through the same handler, and start messages end in onStart.
 */
package progress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressHandler extends ProgressNotifier {

    /**
     * Message codes shared with ProgressNotifier. The switch below needs all three to be
     * different.
     */
    static final int WHAT_PERCENT = 2;
    static final int WHAT_START = 1;
    static final int WHAT_FINISH = 3;

    /**
     * Bundle keys. Sender and reader must use the same strings, or getLong and getFloat return 0.
     */
    static final String KEY_NUM_BYTES = "numBytes";
    static final String KEY_TOTAL_BYTES = "totalBytes";
    static final String KEY_PERCENT = "percent";
    static final String KEY_SPEED = "speed";

    public Handler handler;

    /**
     * Resetting the time to 0 makes the gap before the first notifyProgress large, so the first
     * update is reported at once.
     */
    public ProgressHandler() {
        lastTimeMillis = 0L;
        lastBytes = 0L;
    }

    /**
     * Checks again under the class-wide lock, so threads racing on the first call create only one
     * handler for this instance.
     */
    public final void ensureHandler() {
        if (null == handler) {
            synchronized (ProgressHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            // A null message or a null bundle is ignored, not thrown on the main
                            // thread.
                            if (null == msg) {
                                return;
                            }

                            switch (msg.what) {
                                case WHAT_PERCENT: {
                                    Bundle data = msg.getData();
                                    if (null == data) {
                                        return;
                                    }

                                    long numBytes = data.getLong(KEY_NUM_BYTES);
                                    long totalBytes = data.getLong(KEY_TOTAL_BYTES);
                                    float percent = data.getFloat(KEY_PERCENT);
                                    float speed = data.getFloat(KEY_SPEED);
                                    onPercent(percent);
                                    break;
                                }
                                case WHAT_START: {
                                    Bundle data = msg.getData();
                                    if (null == data) {
                                        return;
                                    }

                                    long totalBytes = data.getLong(KEY_TOTAL_BYTES);
                                    onStart();
                                    break;
                                }
                                case WHAT_FINISH: {
                                    // nothing is reported when finished
                                    break;
                                }
                            }
                        }
                    };
                }
            }
        }
    }

    @Override
    public final void onProgress(long numBytes, long totalBytes, float percent, float speed) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onPercent(percent);
        } else {
            ensureHandler();
            Message msg = handler.obtainMessage();
            msg.what = WHAT_PERCENT;
            Bundle data = new Bundle();
            data.putLong(KEY_NUM_BYTES, numBytes);
            data.putLong(KEY_TOTAL_BYTES, totalBytes);
            data.putFloat(KEY_PERCENT, percent);
            data.putFloat(KEY_SPEED, speed);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    public void onStart() {
    }

    public abstract void onPercent(float percent);
}
