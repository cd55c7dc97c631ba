/*
 * Counts down on the movie player: each one-second tick copies the remaining time into
 * remainingMillis, and at zero the activity's ApiClient is given the movie timer option, the
 * playing state and a new CallbackAdapter.
 */
package app.player.timers;

import app.api.ApiClient;
import media.codec.CallbackAdapter;

import android.os.CountDownTimer;

import config.AppConstants;

import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.player.PlayerMovieActivity;

public final class MovieTimer extends CountDownTimer {
    public static final int KIND;

    public final PlayerMovieActivity activity;

    static {
        KIND = 0;
    }

    public MovieTimer(PlayerMovieActivity activity, long millisInFuture) {
        // millisInFuture sets the total length; the 1000 ms interval spaces the ticks about a
        // second apart.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.remainingMillis = millisUntilFinished;
    }

    @Override
    public final void onFinish() {
        PlayerMovieActivity playerMovieActivity = this.activity;
        // Finishing activities are left alone; if the static player is null, playback is passed on
        // as stopped.
        if (!playerMovieActivity.isFinishing()) {
            ApiClient apiClient = playerMovieActivity.apiClient;
            Boolean bool = AppConstants.movieTimerOption;
            ExoPlayer player = PlayerMovieActivity.player;
            apiClient.onTimerFinished(bool, player != null && player.isPlaying(), new CallbackAdapter(15));
        }
    }
}
