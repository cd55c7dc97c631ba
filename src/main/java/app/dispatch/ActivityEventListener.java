package app.dispatch;

import app.dialogs.LivePlayerState;
import config.AppConstants;

/**
 * Kind 26: a channel picked in the live player's channel list (target LivePlayerState) closes the
 * list and plays that channel.
 */
public final class ActivityEventListener {
    public final int kind;
    public final Object target;

    public ActivityEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onEvent(int position) {
        LivePlayerState state = (LivePlayerState) target;
        state.dialog.dismiss();
        AppConstants.channelIndex = position;
        state.activity.loadChannel();
    }
}
