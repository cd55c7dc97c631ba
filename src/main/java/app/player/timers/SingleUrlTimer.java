/*
 * Counts down on the single-URL player: each tick stores the remaining time in the activity's
 * timeoutMillis, and at the end the activity's screenKeeper, an ApiClient, gets the single-URL
 * timer option, whether playback is running and a new RecyclerViewUtils.
 */
package app.player.timers;

import app.api.ApiClient;
import app.dispatch.RecyclerViewUtils;

import android.os.CountDownTimer;

import config.AppConstants;

import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.player.PlayerSingleURLActivity;

public final class SingleUrlTimer extends CountDownTimer {
    public static final int KIND;

    public final PlayerSingleURLActivity activity;

    static {
        KIND = 0;
    }

    public SingleUrlTimer(PlayerSingleURLActivity activity, long millisInFuture) {
        // The countdown lasts millisInFuture and calls onTick about once every 1000 ms.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.timeoutMillis = millisUntilFinished;
    }

    @Override
    public final void onFinish() {
        PlayerSingleURLActivity playerSingleURLActivity = this.activity;
        // The end action is skipped when the activity is finishing; a null static player counts as
        // not playing, so no call is made on it.
        if (!playerSingleURLActivity.isFinishing()) {
            ApiClient apiClient = playerSingleURLActivity.screenKeeper;
            Boolean bool = AppConstants.singleUrlTimerOption;
            ExoPlayer player = PlayerSingleURLActivity.player;
            apiClient.onTimerFinished(bool, player != null && player.isPlaying(), new RecyclerViewUtils(9));
        }
    }
}
