/*
 * Fetches a movie's cast in the background and shows it as a horizontal poster list on the movie
 * details screen. onPreExecute reveals the cast section with its spinner. doInBackground parses a
 * JSON document for the movie id, fetched with the stored tmdb_key, and appends one PosterItem per
 * cast entry to the caller's list. onPostExecute hides the spinner and then either binds the list
 * or hides the section. The result string is "1" on success and "0" on failure.
 */
package app.handlers;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import actions.ItemActionTask;
import app.adapter.PosterAdapter;
import app.platform.AppUtils;
import model.PosterItem;
import garrilor.app.R;
import garrilor.app.activity.DetailsMovieActivity;

public final class CastLoadTask extends AsyncTask<String, String, String> {

    public final DetailsMovieActivity activity;
    public final String movieId;
    /**
     * This is the caller's list: parsed cast is appended to it, it is then handed to the adapter
     * and the item action, and it is never cleared here.
     */
    public final ArrayList castList;

    public CastLoadTask(DetailsMovieActivity activity, String movieId, ArrayList castList) {
        this.activity = activity;
        this.movieId = movieId;
        this.castList = castList;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // The section and spinner are shown while the list stays hidden until data is bound.
        activity.findViewById(R.id.layout_cast).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.pb_cast).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
    }

    @Override
    public final String doInBackground(String... params) {
        // Starts as "0", so any exception before the loop ends reports failure.
        String s_res = "0";

        try {
            String json = AppUtils.getJson(movieId, activity.sessionManager.prefs.getString("tmdb_key", ""));
            JSONObject root = new JSONObject(json);
            JSONArray castArray = root.getJSONArray("cast");

            for (int i = 0; i < castArray.length(); i++) {
                JSONObject castObj = castArray.getJSONObject(i);
                // Each entry needs id, name and profile_path. getString throws on a missing key,
                // which stops the parse, leaves earlier entries in the list and reports failure.
                castObj.getString("id");
                String cast_name = castObj.getString("name");
                String cast_actor = castObj.getString("profile_path");
                PosterItem castItem = new PosterItem(cast_name, cast_actor);
                castList.add(castItem);
            }

            // Reached only after every entry has parsed.
            s_res = "1";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s_res;
    }

    @Override
    public final void onPostExecute(String s_res) {
        // A finishing screen gets no view changes.
        if (!activity.isFinishing()) {
            activity.findViewById(R.id.pb_cast).setVisibility(View.GONE);
            // On failure the section keeps its onPreExecute state: visible, with the spinner now
            // gone and the list hidden.
            if (s_res.equals("1")) {
                if (!castList.isEmpty()) {
                    RecyclerView rv_cast_item = activity.findViewById(R.id.rv_cast);
                    rv_cast_item.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    rv_cast_item.setItemAnimator(new DefaultItemAnimator());
                    rv_cast_item.setAdapter(new PosterAdapter(castList, new ItemActionTask(activity, 3, castList)));

                    activity.findViewById(R.id.layout_cast).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.rv_cast).setVisibility(View.VISIBLE);
                } else {
                    // A successful fetch with no cast entries hides the whole section.
                    activity.findViewById(R.id.layout_cast).setVisibility(View.GONE);
                }
            }
        }
        super.onPostExecute(s_res);
    }

}
