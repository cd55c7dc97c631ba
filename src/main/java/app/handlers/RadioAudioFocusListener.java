/*
 * Pauses radio playback when the app loses audio focus, whether the loss is transient or
 * permanent.
 */
package app.handlers;

import android.media.AudioManager;

import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.activity.RadioActivity;

public final class RadioAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final RadioActivity activity;

    public RadioAudioFocusListener(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        ExoPlayer player = RadioActivity.player;
        RadioActivity activity = this.activity;
        // -2 and -1: audio focus lost, transiently or for good
        if (focusChange == -2 || focusChange == -1) {
            // A null static player or a failing call is caught and printed. Other focus changes,
            // such as -3 (may duck) or a gain, leave playback as it is.
            try {
                if (RadioActivity.player.isPlaying()) {
                    activity.pausePlayback();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
