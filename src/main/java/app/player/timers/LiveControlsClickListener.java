/*
 * Handles a click on the live player's controls, choosing the action by the mode fixed when the
 * listener is built.
 */
package app.player.timers;

import android.media.audiofx.LoudnessEnhancer;
import android.view.View;

import garrilor.app.activity.player.PlayerLiveActivity;

public final class LiveControlsClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerLiveActivity activity;

    public LiveControlsClickListener(PlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerLiveActivity activity = this.activity;
        switch (mode) {
            // Mode 0 swaps the retry button for the next and previous channel buttons and shows
            // the loading state before calling loadChannel.
            case 0:
                activity.retryButton.setVisibility(View.GONE);
                activity.nextChannelButton.setVisibility(View.VISIBLE);
                activity.prevChannelButton.setVisibility(View.VISIBLE);
                activity.setLoadingVisible(true);
                activity.loadChannel();
                return;
            // Every mode other than 0 behaves as a back press on the activity.
            default: {
                LoudnessEnhancer loudnessEnhancer = PlayerLiveActivity.loudnessEnhancer;
                activity.onBackPressed();
                return;
            }
        }
    }
}
