/*
 * One click listener serves four screens, and the mode fixed at construction picks the branch.
 * Mode 0 saves a stream format and posts a delayed TaskRunnable4. Mode 1 marks a sign-in list row
 * as selected. Mode 2 passes a movie card's position to the adapter's listener. Any other mode
 * opens the local player for a stored path entry. owner and target are typed as Object, so each
 * branch casts them to the types its mode expects, and a mismatched pair fails with
 * ClassCastException on the click.
 */
package listener;

import app.dispatch.DispatchCallback;
import app.dispatch.TaskRunnable4;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.adapter.MovieCardAdapter;
import app.adapter.SignInListAdapter;
import app.adapter.StoragePathAdapter;

import model.AccountItem;
import model.Movie;
import model.StoragePathItem;

import app.api.ApiClient2;

import garrilor.app.activity.SignInActivity;
import garrilor.app.activity.player.PlayerLocalActivity;
import garrilor.app.activity.setting.SettingFormatActivity;
import garrilor.app.activity.ui.LocalStorageActivity;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 have their own cases; every other value, 3 included, falls to the
     * storage-path branch.
     */
    public final int mode;

    public final Object owner;

    public final   Object target;

    /**
     * The caller must pair owner and target with the types that the branch for index casts them
     * to.
     */
    public ItemClickListener(Object owner, int index, Object target) {
        this.mode = index;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Mode 3 lands in the default branch, which finds the row again from the holder's current
     * position.
     */
    public ItemClickListener(StoragePathAdapter adapter, StoragePathItem channel, StoragePathAdapter.StoragePathViewHolder holder) {
        this.mode = 3;
        this.owner = adapter;
        this.target = holder;
    }


    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                SettingFormatActivity activity = (SettingFormatActivity) owner;
                // The activity's formatMode is the value written, and target must be the
                // ApiClient2 store in this mode.
                int i2 = activity.formatMode;
                ApiClient2 apiClient2 = (ApiClient2) target;
                apiClient2.setStreamType(i2);
                // 8 is View.GONE and 0 is View.VISIBLE, the same swap the other settings listeners
                // make before their delayed task.
                activity.findViewById(2131362752).setVisibility(8);
                activity.findViewById(2131362463).setVisibility(0);
                new Handler().postDelayed(new TaskRunnable4(17, activity), 500);
                return;
            }
            case 1: {
                SignInListAdapter adapter = (SignInListAdapter) owner;
                SignInListAdapter.SignInViewHolder holder = (SignInListAdapter.SignInViewHolder) target;
                AccountItem accountItem = (AccountItem) adapter.items.get(holder.getBindingAdapterPosition());
                int index = holder.getBindingAdapterPosition();
                SignInActivity activity = (SignInActivity) adapter.listener.y;
                View actionButton = activity.formLayout;
                // Only the first row (index 0) shows the form layout; a click on any other row
                // leaves it at 8, which is View.GONE.
                int i2 = 8;
                if(index==0) i2 = 0;
                actionButton.setVisibility(i2);
                SignInListAdapter mDNSAdapter = activity.dnsAdapter;
                // selectedIndex and autoFocus are set before notifyDataSetChanged, so every row
                // rebinds with the new selection.
                mDNSAdapter.autoFocus = true;
                mDNSAdapter.selectedIndex = index;
                mDNSAdapter.notifyDataSetChanged();
                return;
            }

            case 2: {
                MovieCardAdapter movieCardAdapter = (MovieCardAdapter) owner;
                MovieCardAdapter.MyViewHolder holder =  (MovieCardAdapter.MyViewHolder) target;
                Movie movie = (Movie) movieCardAdapter.items.get(holder.getBindingAdapterPosition());
                // The listener is given the row position, not the Movie object read above.
                movieCardAdapter.listener.onItemSelected(holder.getBindingAdapterPosition());
                return;
            }default: {
                StoragePathAdapter adapter = (StoragePathAdapter) owner;
                StoragePathAdapter.StoragePathViewHolder holder =
                        (StoragePathAdapter.StoragePathViewHolder) target;
                // This position indexes activity.channels, so the adapter's rows and that list
                // must stay in the same order and length.
                int mPosition = holder.getBindingAdapterPosition();
                DispatchCallback listener = adapter.listener;

                int i = LocalStorageActivity.DEFAULT_INT;
                LocalStorageActivity activity = (LocalStorageActivity) listener.target;
                Intent intent = new Intent(activity, PlayerLocalActivity.class);

                // The title and URL of the clicked entry go to PlayerLocalActivity as the
                // channel_title and channel_url extras.
                intent.putExtra("channel_title", activity.channels.get(mPosition).title);
                intent.putExtra("channel_url", activity.channels.get(mPosition).url);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
