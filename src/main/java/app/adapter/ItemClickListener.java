/*
 * Starts loading the saved account at a row of the users list when that row is tapped. The
 * position captured at bind time indexes the activity's users list. xui and stream accounts run an
 * Xtream login with the stored server, username and password, and playlist accounts load their
 * playlist URL. Both loads happen only on a TV device; other devices get a toast. A position
 * outside the users list produces a toast naming the position, and any other account type does
 * nothing.
 */
package app.adapter;

import android.view.View;

import okhttp3.MultipartBody;

import app.api.ApiClient;

import injection.StreamActionCallback;

import device.DeviceType;

import app.dialogs.ToastUtils;

import app.loader.PlaylistLoadTask;

import app.loader.XtreamLoginTask;

import model.ContentItem;

import app.tasks.LoadRequest;

import garrilor.app.activity.UsersListActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final UserAdapter owner;
    public final UserAdapter.UsersListHolder holder;

    public ItemClickListener(UserAdapter userAdapter, UserAdapter.UsersListHolder usersListHolder, int i) {
        this.owner = userAdapter;
        this.holder = usersListHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ContentItem item = (ContentItem) owner.items.get(holder.getBindingAdapterPosition());
        final UsersListActivity activity = (UsersListActivity) owner.host.target;

        // The bounds check is against activity.users, a separate list from owner.items, so an
        // out-of-range position shows a message instead of indexing the list.
        if (position >= 0 &&
                position < activity.users.size()) {
            if (activity.users.get(position).type.equals("xui")
                    || activity.users.get(position).type.equals("stream")) {
                ContentItem item2 = activity.users.get(position);
                if (DeviceType.isTv(activity)) {
                    // StreamActionCallback gets kind 2 and the account, and receives the login
                    // task's result.
                    StreamActionCallback callback = new StreamActionCallback(activity, 2, item2);
                    String serverUrl = item2.serverUrl;
                    MultipartBody account = ApiClient.createAccount(item2.username, item2.password);
                    new XtreamLoginTask(callback, serverUrl, account).execute(new String[0]);
                    return;
                }
                ToastUtils.show(activity, activity.getString(2131886211), 0);
            } else if (activity.users.get(position).type.equals("playlist")) {
                String playlistUrl = activity.users.get(position).url;
                String str2 = activity.users.get(position).serverUrl;
                if (DeviceType.isTv(activity)) {
                    // The server URL goes to the task directly, while the playlist URL goes into
                    // the LoadRequest it runs.
                    new PlaylistLoadTask(
                            activity,
                            Boolean.FALSE,
                            str2,
                            new LoadRequest(activity, playlistUrl, 1, false)
                    )
                            .execute(new String[0]);
                    return;
                }
                ToastUtils.show(activity, activity.getString(2131886211), 0);
            }
        } else {
            ToastUtils.show(activity, "Position out of bounds: " + position, 0);
        }
    }
}
