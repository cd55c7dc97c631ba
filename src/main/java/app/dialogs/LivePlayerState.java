package app.dialogs;

import app.dispatch.ActivityEventListener;

import android.app.Dialog;

import garrilor.app.activity.player.PlayerLiveActivity;

/**
 * Bundles the live player activity, its event listener, and a dialog field that starts out null.
 */
public final class LivePlayerState {
    public Dialog dialog;
    public final PlayerLiveActivity activity;
    public final ActivityEventListener callback;

    public LivePlayerState(PlayerLiveActivity activity, ActivityEventListener callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
