package app.adapter;

import android.view.View;

import actions.ItemActionTask;

import app.dialogs.DialogHelper;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final UserAdapter owner;
    public final UserAdapter.UsersListHolder holder;

    public ItemLongClickListener(final UserAdapter usersAdapter, final UserAdapter.UsersListHolder holder) {
        this.owner = usersAdapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        DialogHelper.show(this.owner.context,
                new ItemActionTask(owner, 5, holder));
        // Returning true reports the long press as consumed, so Android does not deliver a
        // click on release.
        return true;
    }
}
