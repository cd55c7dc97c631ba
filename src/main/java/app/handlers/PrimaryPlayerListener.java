/*
 * Watches the first of the multi-screen players. On an error it tears that player down and
 * replaces its loading view with an error view and a toast. On a state change it shows the
 * player's controls once the player is ready and toggles its loading view while buffering. It
 * works directly on the activity's public fields for the first player.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.MultipleScreenActivity;

public final class PrimaryPlayerListener implements Player.Listener {

    public final MultipleScreenActivity activity;

    public PrimaryPlayerListener(MultipleScreenActivity a) {
        this.activity = a;
    }

    @Override
    public final void onPlayerError(PlaybackException playerError) {
        MultipleScreenActivity myActivity = this.activity;
        ExoPlayer simpleExoPlayer = myActivity.firstPlayer;
        // Setting the field to null after release means a second error on the same slot skips the
        // teardown.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            myActivity.firstPlayer.stop();
            myActivity.firstPlayer.release();
            myActivity.firstPlayer = null;
        }
        // The view updates run even when no player was left, so the error view is shown in both
        // cases.
        myActivity.firstLoadingView.setVisibility(View.GONE);
        myActivity.firstErrorView.setVisibility(View.VISIBLE);
        myActivity.findViewById(2131362818).setVisibility(View.INVISIBLE);
        myActivity.findViewById(2131362479).setVisibility(View.GONE);
        Toast.makeText(myActivity, playerError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // In media3, state 3 is Player.STATE_READY and 2 is STATE_BUFFERING; idle and ended leave
        // every view as it is.
        if (i == 3) {
            this.activity.findViewById(2131362818).setVisibility(View.VISIBLE);
            this.activity.findViewById(2131362479).setVisibility(View.VISIBLE);
            this.activity.firstControlsView.setVisibility(View.VISIBLE);
        }
        if (i == 3) {
            this.activity.firstLoadingView.setVisibility(View.GONE);
        } else if (i == 2) {
            this.activity.firstLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
