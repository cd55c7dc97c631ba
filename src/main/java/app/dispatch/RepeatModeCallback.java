/*
 * Session command that converts a legacy repeat-mode code into a player repeat mode and applies it
 * to the session's player wrapper, after the session task's thread check has run.
 */
package app.dispatch;

import androidx.media3.common.util.Log;

public final class RepeatModeCallback implements SessionStub.Command {

    public final int repeatMode;
    public final SessionStub player;

    public RepeatModeCallback(SessionStub stub, int repeatMode) {
        this.player = stub;
        this.repeatMode = repeatMode;
    }

    @Override
    public final void run(androidx.media3.session.MediaSession.ControllerInfo controller) {
        Task task = this.player.sessionImpl;
        // Codes -1 and 0 map to 0, 1 to 1, and 2 or 3 to 2; any other code, such as 5, logs a
        // warning and stays 0.
        int playerMode = 0;
        task.verifyThread();
        PlaybackListener wrapper = task.wrapper;
        int legacyMode = this.repeatMode;
        if (legacyMode != -1 && legacyMode != 0) {
            if (legacyMode != 1) {
                if (legacyMode == 2 || legacyMode == 3) {
                    playerMode = 2;
                } else {
                    Log.w("LegacyConversions", "Unrecognized PlaybackStateCompat.RepeatMode: " + legacyMode + " was converted to `Player.REPEAT_MODE_OFF`");
                }
            } else {
                playerMode = 1;
            }
        }
        wrapper.setRepeatMode(playerMode);
    }
}
