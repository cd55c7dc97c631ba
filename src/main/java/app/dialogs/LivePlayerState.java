/*
 * Bundles a PlayerLiveActivity with a Listener that takes numbered events, both fixed at
 * construction, plus a dialog slot that starts null and that callers fill in.
 */
package app.dialogs;

import android.app.Dialog;

import garrilor.app.activity.player.PlayerLiveActivity;

public final class LivePlayerState {
    public Dialog dialog;
    public final PlayerLiveActivity activity;
    public final Listener callback;

    /** Takes the activity's dialog events (1 next channel, 2 previous). */
    public interface Listener {
        void onEvent(int eventType);
    }

    public LivePlayerState(PlayerLiveActivity activity, Listener callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
