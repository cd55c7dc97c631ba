package app.handlers;

import android.content.Intent;

import java.util.ArrayList;

import config.AppConstants;
import app.dialogs.DismissibleDialog;
import app.listener.ChannelListener;
import garrilor.app.activity.PlaylistLiveTvActivity;
import garrilor.app.activity.player.PlayerLiveActivity;

/**
 * Callback implementation for PlaylistLiveTvActivity.
 *
 * Reloads the items on request and opens the live player for a
 * selected channel.
 *
 * @see PlaylistLiveTvActivity for hosting activity
 * @see ChannelListener for channel selection interface
 * @see DismissibleDialog.Listener for dialog callbacks
 */
public final class PlaylistLiveTvPlayerCallbacks implements ChannelListener, DismissibleDialog.Listener {
    /**
     * Both callbacks act on this activity's loaded items.
     */
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvPlayerCallbacks(PlaylistLiveTvActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the activity's items.
     */
    @Override
    public void onAction() {
        int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
        this.activity.loadItems();
    }

    /**
     * Opens the live player at the selected channel.
     *
     * @param position the zero-based index of selected item
     */
    @Override
    public void onChannelClick(int position) {
        int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
        PlaylistLiveTvActivity activity = this.activity;
        Intent intent = new Intent(activity, PlayerLiveActivity.class);
        // The player gets its position and channels through static AppConstants fields, not intent
        // extras, so both are set before startActivity.
        AppConstants.channelIndex = position;
        ArrayList arrayList = AppConstants.channelList;
        // The shared list is emptied and refilled, so it holds only this activity's channels and
        // position indexes into it.
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        // Copies the element references, so later adds or removals in loadedItems do not change
        // the shared list.
        arrayList.addAll(activity.loadedItems);
        activity.startActivity(intent);
    }
}
