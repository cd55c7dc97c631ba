/*
 * Click handler driven by a mode and two untyped references, owner and holder, which each mode
 * casts to its own types. Mode 0 dismisses a dialog and finishes the launcher. Modes 1 and 2
 * forward the clicked adapter position to a category or channel-card listener. Any other mode
 * loads the EPG for a day in a catch-up day list. Positions come from getBindingAdapterPosition
 * when the click happens, not from when the row was bound.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.CategoryAdapter;
import app.adapter.ChannelCardAdapter;
import app.catchup.EpgDayLoader;
import app.ui.LetterAdapter;
import app.model.CardItem;
import model.Channel;
import app.model.EpgDay;
import garrilor.app.activity.catchup.CatchUpEpgActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    public final Object holder;

    public ItemClickListener(Object owner, int mode, Object holder) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LauncherLoginCallback callback = (LauncherLoginCallback) owner;

                ((AlertDialog) holder).dismiss();
                // The dialog is dismissed before the activity finishes.
                callback.activity.finish();
                break;
            case 1: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) owner;
                CategoryAdapter.ViewHolder viewHolder = (CategoryAdapter.ViewHolder) holder;

                Channel channel = categoryAdapter.items.get(viewHolder.getBindingAdapterPosition());
                categoryAdapter.listener.onItemSelected(viewHolder.getBindingAdapterPosition());
                break;
            }
            case 2: {
                ChannelCardAdapter channelCardAdapter = (ChannelCardAdapter) owner;
                ChannelCardAdapter.MyViewHolder viewHolder = (ChannelCardAdapter.MyViewHolder) holder;

                CardItem cardItem = (CardItem) channelCardAdapter.items.get(viewHolder.getBindingAdapterPosition());
                channelCardAdapter.listener.onItemClick(viewHolder.getBindingAdapterPosition());
                break;
            }
            default: {
                LetterAdapter letterAdapter = (LetterAdapter) owner;
                LetterAdapter.LetterViewHolder vh = (LetterAdapter.LetterViewHolder) holder;
                // Days marked "0" have no archive and cannot be opened
                if (!((EpgDay) letterAdapter.letters.get(vh.getBindingAdapterPosition())).id.equals("0")) {
                    EpgDay clickedDay = (EpgDay) letterAdapter.letters.get(vh.getBindingAdapterPosition());
                    CatchUpEpgActivity epgActivity = (CatchUpEpgActivity) letterAdapter.callback.target;
                    // The day to load comes from the activity's days list at the clicked index, so
                    // that list and the adapter's list must stay in the same order.
                    EpgDay selectedDay = epgActivity.days.get(vh.getBindingAdapterPosition());
                    // The loader runs as an AsyncTask with an empty argument array.
                    new EpgDayLoader(epgActivity, selectedDay).execute(new String[0]);
                    // The selected index is stored and every row is re-bound, so each row is
                    // redrawn against the new selection.
                    letterAdapter.selectedIndex = vh.getBindingAdapterPosition();
                    letterAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
