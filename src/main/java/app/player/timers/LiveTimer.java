/*
 * Counts down on the live player: each tick stores the remaining time in the activity's
 * sleepTimeoutMillis, and at zero the activity's ApiClient gets the live timer option, whether
 * playback is running and a new UtilityDispatcher.
 */
package app.player.timers;

import app.api.ApiClient;
import app.dispatch.UtilityDispatcher;

import android.os.CountDownTimer;

import config.AppConstants;

import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.player.PlayerLiveActivity;

public final class LiveTimer extends CountDownTimer {
    public static final int KIND;

    public final PlayerLiveActivity activity;

    static {
        KIND = 0;
    }

    public LiveTimer(PlayerLiveActivity playerLiveActivity, long millisInFuture) {
        // The 1000 ms interval gives about one tick per second until millisInFuture runs out.
        super(millisInFuture, 1000);
        this.activity = playerLiveActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.sleepTimeoutMillis = millisUntilFinished;
    }

    @Override
    public final void onFinish() {
        PlayerLiveActivity playerLiveActivity = this.activity;
        // Nothing happens at the end once the activity is finishing; a null static player is
        // reported as not playing.
        if (!playerLiveActivity.isFinishing()) {
            ApiClient apiClient = playerLiveActivity.apiClient;
            Boolean bool = AppConstants.liveTimerOption;
            ExoPlayer player = PlayerLiveActivity.player;
            apiClient.onTimerFinished(bool, player != null && player.isPlaying(), new UtilityDispatcher(14));
        }
    }
}
