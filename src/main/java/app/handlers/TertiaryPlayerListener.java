/*
 * Handles the third multi-screen player in the same way as the first and second listeners. On an
 * error it releases thirdPlayer and nulls it, then swaps the loading view for the error view and
 * toasts the message. When the player reaches the ready state it reveals the controls and related
 * views, and the loading view follows the buffering state.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.MultipleScreenActivity;

public final class TertiaryPlayerListener implements Player.Listener {

    public final MultipleScreenActivity activity;

    public TertiaryPlayerListener(MultipleScreenActivity a) {
        this.activity = a;
    }

    @Override
    public final void onPlayerError(PlaybackException playerError) {
        MultipleScreenActivity myActivity = this.activity;
        ExoPlayer simpleExoPlayer = myActivity.thirdPlayer;
        // Because the player is nulled after release, a later error for this slot skips straight
        // to the view changes.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            myActivity.thirdPlayer.stop();
            myActivity.thirdPlayer.release();
            myActivity.thirdPlayer = null;
        }
        // The views are updated even when no player was present.
        myActivity.thirdLoadingView.setVisibility(View.GONE);
        myActivity.thirdErrorView.setVisibility(View.VISIBLE);
        myActivity.findViewById(2131362815).setVisibility(View.INVISIBLE);
        myActivity.findViewById(2131362476).setVisibility(View.GONE);
        Toast.makeText(myActivity, playerError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // State 3 is media3's STATE_READY and 2 is STATE_BUFFERING; other states leave the views
        // untouched.
        if (i == 3) {
            this.activity.findViewById(2131362815).setVisibility(View.VISIBLE);
            this.activity.thirdControlsView.setVisibility(View.VISIBLE);
            this.activity.findViewById(2131362476).setVisibility(View.VISIBLE);
        }
        if (i == 3) {
            this.activity.thirdLoadingView.setVisibility(View.GONE);
        } else if (i == 2) {
            this.activity.thirdLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
