/*
 * Finishing phase of the series progress animation, posted by SeriesUpdateListener.onResult on
 * success: adds 1 to seriesProgressValue every 10 ms until 100.
 */
package garrilor.app.activity.ui;

import android.view.View;

import garrilor.app.R;

public final class SeriesCompleteRunnable implements Runnable {
    public final SeriesUpdateListener listener;

    public SeriesCompleteRunnable(SeriesUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        BlackPantherActivity activity = listener.activity;
        int progress = activity.seriesProgressValue;
        if (progress < 100) {
            activity.seriesProgressValue = (progress + 1);
            activity.seriesProgress.setProgress(activity.seriesProgressValue);
            BlackPantherActivity activity2 = listener.activity;
            // At 99 the series layout and bar are hidden, one tick before the loop stops.
            if (activity2.seriesProgressValue == 99) {
                activity2.findViewById(R.id.series_parent_layout).setVisibility(View.GONE);
                listener.activity.seriesProgress.setVisibility(View.GONE);
            }
            listener.activity.seriesHandler.postDelayed(this, 10);
        }
    }
}
