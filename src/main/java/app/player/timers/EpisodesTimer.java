/*
 * Counts down on the episodes player: every second the remaining time goes into the activity's
 * remainingMillis, and at zero the activity's ApiClient receives the episodes timer option,
 * whether playback is running and a new callback object.
 */
package app.player.timers;

import app.api.ApiClient;
import app.dispatch.RecyclerViewUtils;

import android.os.CountDownTimer;

import config.AppConstants;

import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.player.PlayerEpisodesActivity;

public final class EpisodesTimer extends CountDownTimer {
    public static final int KIND;

    public final PlayerEpisodesActivity activity;

    static {
        KIND = 0;
    }

    public EpisodesTimer(PlayerEpisodesActivity activity, long millisInFuture) {
        // Ticks arrive about once per 1000 ms interval until millisInFuture has elapsed, then
        // onFinish runs once.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.remainingMillis = millisUntilFinished;
    }

    @Override
    public final void onFinish() {
        PlayerEpisodesActivity playerActivity = this.activity;
        // Does nothing if the activity is already finishing; a null static player counts as not
        // playing, so no call is made on it.
        if (!playerActivity.isFinishing()) {
            ApiClient apiClient = playerActivity.apiClient;
            Boolean bool = AppConstants.episodesTimerOption;
            ExoPlayer player = PlayerEpisodesActivity.player;
            apiClient.onTimerFinished(bool, player != null && player.isPlaying(), new RecyclerViewUtils(8));
        }
    }
}
