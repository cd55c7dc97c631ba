/*
 * Counts down on the local player: every second the remaining time is written to the activity's
 * autoStopMillis, and when it ends the activity's uiHelper receives the local timer option, the
 * playing state and a new FlagHelper.
 */
package app.player.timers;

import app.api.ApiClient;
import media.codec.FlagHelper;

import android.os.CountDownTimer;

import config.AppConstants;

import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.player.PlayerLocalActivity;

public final class LocalTimer extends CountDownTimer {
    public static final int KIND;

    public final PlayerLocalActivity activity;

    static {
        KIND = 0;
    }

    public LocalTimer(PlayerLocalActivity playerLocalActivity, long millisInFuture) {
        // With the fixed 1000 ms interval, onTick fires roughly each second until millisInFuture
        // has passed.
        super(millisInFuture, 1000);
        this.activity = playerLocalActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.autoStopMillis = millisUntilFinished;
    }

    @Override
    public final void onFinish() {
        PlayerLocalActivity playerLocalActivity = this.activity;
        // Skipped while the activity is finishing; a null static player makes the playing flag
        // false instead of failing.
        if (!playerLocalActivity.isFinishing()) {
            ApiClient apiClient = playerLocalActivity.uiHelper;
            Boolean bool = AppConstants.localTimerOption;
            ExoPlayer player = PlayerLocalActivity.player;
            apiClient.onTimerFinished(bool, player != null && player.isPlaying(), new FlagHelper(18));
        }
    }
}
