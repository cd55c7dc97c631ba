/*
 * Slow first phase of the live TV animation, started by LiveTvUpdateListener.onStart: it adds 1 to
 * liveTvProgressValue every 20 ms and stops at 50, about one second from 0.
 */
package garrilor.app.activity.ui;

public final class LiveTvProgressRunnable implements Runnable {
    public final LiveTvUpdateListener listener;

    public LiveTvProgressRunnable(LiveTvUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        BlackPantherActivity activity = listener.activity;
        int progress = activity.liveTvProgressValue;
        if (progress < 50) {
            activity.liveTvProgressValue = (progress + 1);
            activity.liveTvProgress.setProgress(activity.liveTvProgressValue);
            listener.activity.liveTvHandler.postDelayed(this, 20);
        }
    }
}
