/*
 * Handles a row click for one of three adapters, chosen by mode. Mode 0 signs in with a
 * UsersAdapter account, mode 1 opens a notification from InfoRowAdapter, and any other value plays
 * a ChannelAdapter stream. Each branch casts the stored adapter, the holder and the owner reached
 * through the adapter's presenter or callback, so mode and adapter must match or the cast throws.
 * The position field is fixed when the row is bound, while getBindingAdapterPosition gives the
 * row's position at click time.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConstants;
import app.dialog.CipherTaskHandler;
import app.dialogs.ToastUtils;
import C1.s1_2;
import app.dispatch.DispatchingAction;
import app.model.InfoItem;
import app.model.PlayerInfo;
import app.model.SingleUrlEntry;
import device.DeviceType;

import garrilor.app.activity.NotificationsActivity;
import garrilor.app.activity.NotificationsWebActivity;
import garrilor.app.activity.SignInDeviceActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.ui.SingleStreamActivity;
import garrilor.app.R;

/**
 * Row click listener shared by several adapters; {@code mode} selects which adapter it serves.
 */
public final class ItemClickListener2 implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Row index captured at bind time. It does not follow later inserts or removals.
     */
    public final int position;

    public ItemClickListener2(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Shortcut for InfoRowAdapter rows that fixes mode 1.
     */
    public ItemClickListener2(InfoRowAdapter adapter, int position, InfoRowAdapter.MyViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;

        switch (mode) {
            case 0: {
                UsersAdapter self = (UsersAdapter) adapter;
                int currentPos = ((UsersAdapter.ViewHolder) holder).getBindingAdapterPosition();
                PlayerInfo item = (PlayerInfo) self.users.get(currentPos);
                SignInDeviceActivity owner = (SignInDeviceActivity) self.presenter.y;
                // The account used comes from the activity's own users list, at the bind-time
                // position.
                PlayerInfo selectedItem = owner.users.get(position);
                owner.loginWithUser(selectedItem);
                return;
            }
            case 1: {
                InfoRowAdapter.MyViewHolder viewHolder = (InfoRowAdapter.MyViewHolder) holder;
                InfoRowAdapter infoRowAdapter = (InfoRowAdapter) adapter;
                // Any failure in this branch, such as a wrong cast or an index out of range, is
                // logged and the click is dropped.
                try {

                    s1_2 listener = infoRowAdapter.listener;

                    InfoItem itemData = (InfoItem) infoRowAdapter.items.get(position);
                    int index = viewHolder.getBindingAdapterPosition();
                    NotificationsActivity activity = (NotificationsActivity) listener.y;
                    // The click-time index is handed over through a static field in AppConstants
                    // rather than the intent, so it is written before the activity starts.
                    AppConstants.notificationIndex = index;
                    activity.startActivity(new Intent(activity, NotificationsWebActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                ChannelAdapter self = (ChannelAdapter) adapter;
                int index = ((ChannelAdapter.ViewHolder) holder).getBindingAdapterPosition();
                SingleUrlEntry item = (SingleUrlEntry) self.channels.get(index);
                DispatchingAction callback = self.callback;
                SingleStreamActivity activity = (SingleStreamActivity) callback.target;

                // An offline device gets a toast with the socket_error string, and no player is
                // started.
                if (DeviceType.isOnline(activity)) {
                    new CipherTaskHandler(activity);
                    SharedPreferences prefs = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefEditor = prefs.edit();
                    // login_type is saved as the single URL mode before the player opens. apply()
                    // updates the in-memory preferences at once and writes to disk in the
                    // background.
                    String data = AppConstants.singleUrlMode;
                    prefEditor.putString("login_type", data);
                    prefEditor.apply();

                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                    // Title and URL come from the activity's streams list at the bind-time
                    // position.
                    intent.putExtra("channel_title", activity.streams.get(position).title);
                    intent.putExtra("channel_url", activity.streams.get(position).url);
                    activity.startActivity(intent);

                } else {
                    int messageRes = R.string.socket_error;

                    String message = activity.getString(messageRes);
                    ToastUtils.show(activity, message, 0);
                }
                return;
            }
        }
    }
}
