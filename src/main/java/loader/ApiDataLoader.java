/*
 * Posts the prepared multipart request to the session's URL on a worker thread and parses
 * epg_listings into EpgItems. Back on the UI thread, it hides the progress bar and hands the list
 * to EPGOneActivity.appendSection. onPreExecute shows the bar and onPostExecute hides it on both
 * results, so the bar never stays up after a run.
 */
package loader;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiClient2;
import app.holder.ActivityHolder;
import app.model.EpgItem;
import app.platform.AppUtils;
import garrilor.app.activity.epg.EPGOneActivity;
import okhttp3.MultipartBody;

/**
 * get_simple_data_table for the channel picked in EPGOneActivity: its programmes (titles as the
 * server sends them, Base64) become the next listings section.
 */
public final class ApiDataLoader extends AsyncTask<String, String, String> {
    public final ActivityHolder holder;
    public final MultipartBody request;
    public final ApiClient2 session;
    /**
     * Filled only in doInBackground and read in onPostExecute. AsyncTask runs the latter after the
     * former returns, so no locking is used.
     */
    public final ArrayList<EpgItem> programs = new ArrayList<>();

    public ApiDataLoader(EPGOneActivity activity, ActivityHolder holder, MultipartBody request) {
        this.holder = holder;
        this.request = request;
        this.session = new ApiClient2(activity);
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            // A network error, a missing key or bad JSON ends in "0". Entries parsed before the
            // failure stay in programs: a failure on the third entry leaves two.
            JSONArray listings = new JSONObject(AppUtils.request(session.buildUrl(), request)).getJSONArray("epg_listings");
            for (int i = 0; i < listings.length(); i++) {
                JSONObject item = listings.getJSONObject(i);
                programs.add(new EpgItem(item.getString("title"), item.getString("start"), item.getString("end")));
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onPostExecute(String result) {
        EPGOneActivity activity = (EPGOneActivity) holder.activity;
        activity.progressBar.setVisibility(View.GONE);
        // The result string is not consulted, so the section is appended on both outcomes, holding
        // whatever programs contains, possibly nothing.
        if (!activity.isFinishing()) {
            EPGOneActivity.appendSection(activity, programs);
        }
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        ((EPGOneActivity) holder.activity).progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
