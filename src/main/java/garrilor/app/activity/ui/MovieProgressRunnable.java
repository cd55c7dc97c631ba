/*
 * Slow first phase of the movie animation, started by MovieUpdateListener.onStart: adds 1 to
 * movieProgressValue every 20 ms and stops at 50, about one second from 0.
 */
package garrilor.app.activity.ui;

public final class MovieProgressRunnable implements Runnable {
    public final MovieUpdateListener listener;

    public MovieProgressRunnable(MovieUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        BlackPantherActivity activity = listener.activity;
        int progress = activity.movieProgressValue;
        if (progress < 50) {
            activity.movieProgressValue = (progress + 1);
            activity.movieProgress.setProgress(activity.movieProgressValue);
            listener.activity.movieHandler.postDelayed(this, 20);
        }
    }
}
