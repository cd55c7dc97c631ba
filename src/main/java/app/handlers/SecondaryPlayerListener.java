/*
 * Does for the second multi-screen player what the primary listener does for the first. An error
 * stops, releases and clears secondPlayer, hides its loading view and shows its error view with
 * the message. A state change shows the controls and related views when the player is ready and
 * shows the loading view while it is buffering.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.MultipleScreenActivity;

public final class SecondaryPlayerListener implements Player.Listener {

    public final MultipleScreenActivity activity;

    public SecondaryPlayerListener(MultipleScreenActivity a) {
        this.activity = a;
    }

    @Override
    public final void onPlayerError(PlaybackException playerError) {
        MultipleScreenActivity myActivity = this.activity;
        ExoPlayer simpleExoPlayer = myActivity.secondPlayer;
        // The null check guards against releasing twice, because the field is cleared once the
        // player has been released.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            myActivity.secondPlayer.stop();
            myActivity.secondPlayer.release();
            myActivity.secondPlayer = null;
        }
        // These views change whether or not a player existed, so a repeated error still leaves the
        // error view showing.
        myActivity.secondLoadingView.setVisibility(View.GONE);
        myActivity.secondErrorView.setVisibility(View.VISIBLE);
        myActivity.findViewById(2131362817).setVisibility(View.INVISIBLE);
        myActivity.findViewById(2131362478).setVisibility(View.GONE);
        Toast.makeText(myActivity, playerError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // State 3 is READY and state 2 is BUFFERING in media3's Player constants; any other state
        // changes nothing here.
        if (i == 3) {
            this.activity.findViewById(2131362817).setVisibility(View.VISIBLE);
            this.activity.secondControlsView.setVisibility(View.VISIBLE);
            this.activity.findViewById(2131362478).setVisibility(View.VISIBLE);
        }
        if (i == 3) {
            this.activity.secondLoadingView.setVisibility(View.GONE);
        } else if (i == 2) {
            this.activity.secondLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
