/*
 * Lists ContentItem logins; an empty username marks a playlist row. Each bind attaches new click
 * and long-click listeners made with this adapter and the holder. ItemActionTask's delete works on
 * this adapter's items, context and host. It opens the database with context, removes by the
 * holder's current position, rebinds all rows, then refreshes the screen through host.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dispatch.ActionDispatcher2;
import android.view.LayoutInflater;
import garrilor.app.R;
import garrilor.app.activity.UsersListActivity;
import model.ContentItem;

/**
 * The saved users and playlists of UsersListActivity. A tap signs in with the row, a long press
 * offers to delete it. host carries the activity as its target.
 */
public final class UserAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy. ItemActionTask removes deleted users from it directly
     * before notifying.
     */
    public final ArrayList<ContentItem> items;
    /**
     * After a delete, ItemActionTask calls refreshView on the activity reached through this field.
     */
    public final ActionDispatcher2 host;
    /**
     * This is the activity itself. It is used to open a DatabaseHelper when a row is deleted.
     */
    public final Context context;

    public UserAdapter(UsersListActivity activity, ArrayList<ContentItem> items, ActionDispatcher2 host) {
        this.context = activity;
        this.items = items;
        this.host = host;
    }

    public static final class UsersListHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout row;
        public final TextView titleView;
        public final TextView nameView;

        public UsersListHolder(View view) {
            super(view);
            row = view.findViewById(R.id.rl_user_item);
            titleView = view.findViewById(R.id.tv_title);
            nameView = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UsersListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_users, parent, false));
    }

    /** A playlist row has no username: it shows the playlist's name and address instead. */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UsersListHolder holder = (UsersListHolder) viewHolder;
        ContentItem item = items.get(position);
        // username must not be null. Any login stored with an empty username is shown as a
        // playlist.
        boolean playlist = item.username.isEmpty();
        // For an account, the title is the username and the second line is the server address. For
        // a playlist, serverUrl holds the name and url holds the address.
        holder.titleView.setText(playlist ? item.serverUrl : item.username);
        holder.nameView.setText(playlist ? item.url : item.serverUrl);
        holder.row.setOnClickListener(new ItemClickListener(this, holder, position));
        // The long-press listener gets only the holder, with no position. ItemActionTask reads the
        // holder's binding position when the delete is confirmed, so the right row is removed even
        // after the list has shifted.
        holder.row.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }
}
