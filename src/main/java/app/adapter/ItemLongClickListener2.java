/*
 * Turns a long press on a PosterAdapter2 row (mode 0) or a ChannelAdapter row (any other mode)
 * into an action object that keeps the adapter and the row's holder. It then shows that action
 * through DialogHelper.showSubscriptionPrompt, using the adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DialogHelper;
import app.dispatch.ResultDispatcher;
import media.codec.LongPressAction;

/**
 * Row long-click listener shared by several adapters; {@code mode} selects which adapter it serves.
 */

public final class ItemLongClickListener2 implements View.OnLongClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * The holder is kept rather than a position and is passed on to the dialog's action object.
     */
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener2(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {

        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;

        switch (this.mode) {
            case 0: {
                PosterAdapter2 adapter2 = (PosterAdapter2) adapter;
                ResultDispatcher prompt = new ResultDispatcher(adapter2, 8, (PosterAdapter2.ViewHolder) holder);
                Context context = adapter2.context;
                DialogHelper.showSubscriptionPrompt(context, prompt);
                // Both branches report the long press as consumed, so no regular click follows.
                return true;
            }
            // Every mode other than 0 lands here, so any other adapter given such a mode fails the
            // cast.
            default: {
                ChannelAdapter self = (ChannelAdapter) adapter;
                LongPressAction listener = new LongPressAction(self, 10, (ChannelAdapter.ViewHolder) holder);
                DialogHelper.showSubscriptionPrompt(self.context, listener);
                return true;
            }
        }
    }
}
