/*
 * Fetches poster images from AppConstants.posterUrl in the background and, when any arrive,
 * replaces the shared AppConstants.posterItems with them and starts the activity's poster
 * slideshow. onPreExecute shows the posterLoadingSpinner, doInBackground fills posterList and
 * returns "1" or "0", and onPostExecute hides the spinner and publishes the list.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import garrilor.app.R;
import garrilor.app.activity.ui.MovieUIActivity;
import app.holder.ActivityHolder;
import okhttp3.MultipartBody;
import config.AppConstants;
import app.platform.AppUtils;
import app.model.PosterItem2;

public final class PosterListTask extends AsyncTask {
    public final ActivityHolder activityHolder;
    public final MultipartBody apiSettings;
    public final ArrayList<PosterItem2> posterList = new ArrayList<>();

    public PosterListTask(ActivityHolder holder, MultipartBody account) {
        this.activityHolder = holder;
        this.apiSettings = account;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        String str;
        try {
            // The response must be a JSON object holding a "VANA_PLAYER" array. Any parse error or
            // missing key makes the result "0".
            JSONArray jSONArray = new JSONObject(AppUtils.request(AppConstants.posterUrl, this.apiSettings)).getJSONArray("VANA_PLAYER");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Entries carrying a "success" key are not added as posters. Their "success" and
                // "MSG" values are read and discarded, so an entry lacking either one ends the run
                // with "0".
                if (!jSONObject.has("success")) {
                    this.posterList.add(new PosterItem2(jSONObject.getString("poster_image")));
                } else {
                    jSONObject.getString("success");
                    jSONObject.getString("MSG");
                }
            }
            str = "1";
        } catch (Exception e) {
            e.printStackTrace();
            str = "0";
        }
        return str;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        ArrayList<PosterItem2> arrayList = this.posterList;
        MovieUIActivity movieUIActivity = (MovieUIActivity) this.activityHolder.activity;
        // The spinner is hidden before the isFinishing check, so it clears even when the rest is
        // skipped.
        movieUIActivity.findViewById(R.id.posterLoadingSpinner).setVisibility(8);
        if (!movieUIActivity.isFinishing()) {
            // A failed fetch or an empty list leaves the previous shared posterItems in place.
            if (str.equals("1") && !arrayList.isEmpty()) {
                if (!AppConstants.posterItems.isEmpty()) {
                    AppConstants.posterItems.clear();
                }
                AppConstants.posterItems.addAll(arrayList);
                // The slide runnable is scheduled 20 seconds ahead on posterContainer, while
                // startPosterSlideshow is called right away.
                movieUIActivity.posterContainer.postDelayed(movieUIActivity.posterSlideRunnable, 20000L);
                movieUIActivity.startPosterSlideshow();
            }
        }
        super.onPostExecute(str);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        ((MovieUIActivity) this.activityHolder.activity).findViewById(R.id.posterLoadingSpinner).setVisibility(0);
        super.onPreExecute();
    }
}
