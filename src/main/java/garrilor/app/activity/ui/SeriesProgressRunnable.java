/*
 * Slow first phase of the series animation, started by SeriesUpdateListener.onStart: adds 1 to
 * seriesProgressValue every 20 ms and stops at 50, about one second from 0.
 */
package garrilor.app.activity.ui;

public final class SeriesProgressRunnable implements Runnable {
    public final SeriesUpdateListener listener;

    public SeriesProgressRunnable(SeriesUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        BlackPantherActivity activity = listener.activity;
        int progress = activity.seriesProgressValue;
        if (progress < 50) {
            activity.seriesProgressValue = (progress + 1);
            activity.seriesProgress.setProgress(activity.seriesProgressValue);
            listener.activity.seriesHandler.postDelayed(this, 20);
        }
    }
}
