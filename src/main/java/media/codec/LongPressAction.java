package media.codec;

import app.adapter.ChannelAdapter;
import app.api.DatabaseHelper;
import app.dialogs.DialogHelper;
import garrilor.app.activity.ui.SingleStreamActivity;

/**
 * Kind 10: the delete of a saved stream address was confirmed; it leaves the table and the list of
 * SingleStreamActivity.
 */
public final class LongPressAction implements DialogHelper.DismissCallback {

    public final int kind;
    public final ChannelAdapter adapter;
    public final ChannelAdapter.ViewHolder holder;

    public LongPressAction(ChannelAdapter adapter, int kind, ChannelAdapter.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        int position = holder.getBindingAdapterPosition();
        DatabaseHelper database = new DatabaseHelper(adapter.context);
        try {
            database.db.delete("tbl_single_url", "_id=?", new String[]{adapter.channels.get(position).id});
        } finally {
            database.close();
        }
        adapter.channels.remove(position);
        // Every row binds its position for the click, so all rows are bound again.
        adapter.notifyDataSetChanged();
        ((SingleStreamActivity) adapter.callback.target).updateEmptyState();
    }
}
