package actions;

import android.content.Intent;

import java.util.ArrayList;

import app.adapter.ChannelCardAdapter;
import app.adapter.UserAdapter;
import app.api.DatabaseHelper;
import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;
import app.model.CardItem;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.UsersListActivity;
import model.ContentItem;
import model.PosterItem;

/**
 * An action on one item of a list; kind picks the list. target is the screen or adapter, payload
 * the list or the row's holder.
 */
public final class ItemActionTask implements ChannelCardAdapter.OnItemClickListener, DialogHelper.DismissCallback {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemActionTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** Kind 3: a cast member of DetailsMovieActivity is named. Kind 4: a found series opens. */
    @Override
    public void onItemClick(int position) {
        if (kind == 3) {
            ToastUtils.show((DetailsMovieActivity) target, ((PosterItem) ((ArrayList) payload).get(position)).title, 0);
            return;
        }
        SearchActivity activity = (SearchActivity) target;
        CardItem item = (CardItem) ((ArrayList) payload).get(position);
        Intent intent = new Intent(activity, DetailsSeriesActivity.class);
        intent.putExtra("series_id", item.id);
        intent.putExtra("series_name", item.name);
        intent.putExtra("series_rating", item.rating);
        intent.putExtra("series_cover", item.cover);
        activity.startActivity(intent);
    }

    /** Kind 5: the delete of a saved user was confirmed; the row leaves the table and the list. */
    @Override
    public void onDismiss() {
        UserAdapter adapter = (UserAdapter) target;
        int position = ((UserAdapter.UsersListHolder) payload).getBindingAdapterPosition();
        ContentItem user = adapter.items.get(position);
        DatabaseHelper database = new DatabaseHelper(adapter.context);
        try {
            database.db.delete("tbl_users", "type=? AND server_url=? AND username=? AND url=?",
                    new String[]{user.type, user.serverUrl, user.username, user.url});
        } finally {
            database.close();
        }
        adapter.items.remove(position);
        // Every row binds its position for the click, so all rows are bound again.
        adapter.notifyDataSetChanged();
        ((UsersListActivity) adapter.host.target).refreshView();
    }
}
