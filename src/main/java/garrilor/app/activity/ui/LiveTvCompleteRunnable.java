/*
 * Finishing phase of the live TV progress animation, posted by LiveTvUpdateListener.onResult on
 * success. Each run adds 1 to liveTvProgressValue and reposts itself every 10 ms until the value
 * reaches 100.
 */
package garrilor.app.activity.ui;

import android.view.View;

import garrilor.app.R;

public final class LiveTvCompleteRunnable implements Runnable {
    public final LiveTvUpdateListener listener;

    public LiveTvCompleteRunnable(LiveTvUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        BlackPantherActivity activity = listener.activity;
        int progress = activity.liveTvProgressValue;
        if (progress < 100) {
            activity.liveTvProgressValue = (progress + 1);
            activity.liveTvProgress.setProgress(activity.liveTvProgressValue);
            BlackPantherActivity activity2 = listener.activity;
            // Views hide at 99, one tick before the loop stops; starting from 50, that is 49
            // ticks, about half a second.
            if (activity2.liveTvProgressValue == 99) {
                activity2.findViewById(R.id.livetv_parent_layout).setVisibility(View.GONE);
                listener.activity.findViewById(R.id.txt_livetv_updating).setVisibility(View.GONE);
                listener.activity.findViewById(R.id.txt_livetv_updating_icon).setVisibility(View.GONE);
                listener.activity.findViewById(R.id.livetv_updating_layout).setVisibility(View.GONE);
                listener.activity.liveTvProgress.setVisibility(View.GONE);
            }
            listener.activity.liveTvHandler.postDelayed(this, 10);
        }
    }
}
