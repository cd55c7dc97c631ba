/*
 * Hands a search result to the live player through static state in AppConstants. It writes the
 * tapped position and the full result list there, then starts PlayerLiveActivity.
 */
package G5;

import android.content.Intent;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import config.AppConstants;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.player.PlayerLiveActivity;

/** Kind 5: a live channel picked in SearchActivity's results plays with those results as its list. */
public final class n_2 implements CategoryAdapter.OnItemClickListener {

    public final Object owner;
    public final int kind;
    public final Object data;

    public n_2(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onItemSelected(int position) {
        // owner must be a SearchActivity, or this cast throws.
        SearchActivity activity = (SearchActivity) owner;
        AppConstants.channelIndex = position;
        // The shared list object is kept and only its contents are replaced, so any code holding a
        // reference to it sees the new results.
        if (!AppConstants.channelList.isEmpty()) {
            AppConstants.channelList.clear();
        }
        // data must be an ArrayList of the results that position indexes into; any other type
        // throws here.
        AppConstants.channelList.addAll((ArrayList) data);
        activity.startActivity(new Intent(activity, PlayerLiveActivity.class));
    }
}
