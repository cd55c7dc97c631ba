/*
 * Bundles a PlayerEpisodesActivity and a CallbackHolder, both fixed at construction, with a dialog
 * slot that starts null and that callers fill in and read later.
 */
package app.dialogs;

import app.dispatch.CallbackHolder;

import android.app.Dialog;

import garrilor.app.activity.player.PlayerEpisodesActivity;

public final class EpisodesPlayerState {
    public Dialog dialog;
    public final PlayerEpisodesActivity activity;
    public final CallbackHolder callback;

    public EpisodesPlayerState(PlayerEpisodesActivity activity, CallbackHolder callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
