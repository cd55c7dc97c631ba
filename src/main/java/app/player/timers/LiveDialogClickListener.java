/*
 * Handles clicks in the live player by mode: mode 0 builds and shows a fullscreen channel-list
 * dialog stored in the activity's dialogManager, and any other mode moves to the next channel. The
 * list is filled from AppConstants.channelList and opens at AppConstants.channelIndex; row events
 * go to an ActivityEventListener and one button's clicks to a ViewClickListener, both tied to the
 * same dialogManager.
 */
package app.player.timers;

import adapters.LiveListAdapter;
import app.dialogs.LivePlayerState;
import app.dispatch.ActivityEventListener;
import app.dispatch.RecyclerViewUtils;
import app.ui.click.ViewClickListener;
import app.platform.WindowUtils;

import android.app.Dialog;
import android.media.audiofx.LoudnessEnhancer;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConstants;

import garrilor.app.activity.player.PlayerLiveActivity;

public final class LiveDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerLiveActivity activity;

    public LiveDialogClickListener(PlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerLiveActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.playerView.hideController();
                LivePlayerState dialogManager = activity.dialogManager;
                PlayerLiveActivity owner = dialogManager.activity;
                // Each click creates a new Dialog owned by the manager's activity and replaces
                // whatever dialogManager.dialog held before.
                dialogManager.dialog = new Dialog(owner);
                // Window features must be requested before setContentView, so this call comes
                // first.
                dialogManager.dialog.requestWindowFeature(1);
                dialogManager.dialog.setContentView(2131558515);
                dialogManager.dialog.findViewById(2131362186).setOnClickListener(new ViewClickListener(21, dialogManager));
                RecyclerView list = (RecyclerView) dialogManager.dialog.findViewById(2131362539);
                list.setLayoutManager(new LinearLayoutManager(owner, 1, false));
                list.setItemAnimator(new DefaultItemAnimator());
                list.setHasFixedSize(true);
                LiveListAdapter adapter = new LiveListAdapter(owner, AppConstants.channelList, new ActivityEventListener(26, dialogManager));
                list.setAdapter(adapter);
                // Scrolls to the current channel and records it as the adapter's selectedPosition;
                // notifyDataSetChanged then rebinds the rows so they reflect that position.
                list.scrollToPosition(AppConstants.channelIndex);
                adapter.selectedPosition = AppConstants.channelIndex;
                adapter.notifyDataSetChanged();
                RecyclerViewUtils.setBackgroundResource(dialogManager.dialog, android.R.color.transparent);
                // The window animation is set before show() so the dialog's opening uses it.
                dialogManager.dialog.getWindow().getAttributes().windowAnimations = 2131951910;
                dialogManager.dialog.show();
                Window window = dialogManager.dialog.getWindow();
                WindowUtils.enterFullscreenWindow(window);
                // -1 is MATCH_PARENT in both directions, so the dialog window fills the screen.
                window.setLayout(-1, -1);
                return;
            }
            // Any mode other than 0 switches straight to the next channel.
            default: {
                LoudnessEnhancer loudnessEnhancer = PlayerLiveActivity.loudnessEnhancer;
                activity.nextChannel();
                return;
            }
        }
    }
}
