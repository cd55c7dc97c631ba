/*
 * Serves as one click listener for three kinds of rows, and kind decides how target and holder are
 * cast. Kind 0 expects an ImageCardAdapter and its holder: it copies the RadioActivity's streams
 * into the shared AppConstants list, then starts playback. Kind 1 expects an EpgAdapter and passes
 * the clicked position to its listener. Any other kind treats the holder as a RadioOptionAdapter
 * and the target as a DialogHelper.KeyCallback. A kind that does not match the objects passed in
 * fails with a ClassCastException only when the view is clicked.
 */
package app.adapter;

import config.AppConstants;
import app.dialogs.DialogHelper;
import app.dispatch.CallbackHolder;
import epg.EpgAdapter;
import model.Channel;

import android.view.View;

import java.util.ArrayList;

import garrilor.app.activity.RadioActivity;

public final class ClickHandler implements View.OnClickListener{
    public final Object target;
    public final Object holder;
    // Selects which adapter this click belongs to
    public final int kind;

    public ClickHandler(Object target, int kind, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ImageCardAdapter adapter = (ImageCardAdapter) target;
                ImageCardAdapter.ImageCardViewHolder viewHolder = (ImageCardAdapter.ImageCardViewHolder) this.holder;
                Channel channel = adapter.items.get(viewHolder.getBindingAdapterPosition());
                // The position is read at click time, so it reflects the holder's current place in
                // the adapter, not the one it had when bound.
                int position = viewHolder.getBindingAdapterPosition();
                CallbackHolder listener = adapter.listener;
                // The CallbackHolder's target must be a RadioActivity for this cast to succeed.
                RadioActivity radioActivity = (RadioActivity) listener.target;
                // radioPosition is the clicked index in this adapter. It points at the right
                // channel only if the adapter items and streams are in the same order.
                AppConstants.radioPosition = position;
                // The shared list is emptied and refilled before preparePlayback runs, so playback
                // sees the clicked activity's streams in place of any earlier set.
                ArrayList<Channel> arrayList = AppConstants.radioStreams;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                }
                arrayList.addAll(radioActivity.streams);
                radioActivity.preparePlayback();
                return;
            }
            case 1: {
                EpgAdapter epgAdapter = (EpgAdapter) target;
                EpgAdapter.ListViewHolder listViewHolder = (EpgAdapter.ListViewHolder) holder;
                Channel channel = (Channel) epgAdapter.items.get(listViewHolder.getBindingAdapterPosition());
                int adapterPosition = listViewHolder.getBindingAdapterPosition();
                // Only the position is forwarded; the listener looks up the item itself if it
                // needs it.
                epgAdapter.listener.onItemSelected(adapterPosition);
                return;
            }
            default: {
                RadioOptionAdapter viewHolder = (RadioOptionAdapter) holder;
                // The value comes from the adapter's stored selection, not from the clicked view.
                int selectedPosition = viewHolder.selectedPosition;
                ((DialogHelper.KeyCallback)this.target).onKey(selectedPosition);
                // The dialog is dismissed only after the callback has received the selection.
                DialogHelper.dismissDialog();
                return;
            }
        }
    }
}
