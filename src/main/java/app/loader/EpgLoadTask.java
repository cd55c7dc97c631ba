/*
 * Fetches the EPG listing for one stream in the background, keeps only programmes that have an
 * archive, and hands them to the catch-up EPG activity. The multipart body given at construction
 * is sent to the session's server URL. Parsed items collect in epgItems, which onPostExecute
 * copies into the activity's allPrograms before starting a CatchUpDatesTask. The activity's
 * progress dialog is shown in onPreExecute and dismissed on completion.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import app.api.ApiClient2;
import app.callback.CallbackDispatcher;
import app.catchup.CatchUpDatesTask;
import app.model.EpgItem;
import app.platform.AppUtils;
import garrilor.app.activity.catchup.CatchUpEpgActivity;

public final class EpgLoadTask extends AsyncTask<String, Integer, String> {
    public final CallbackDispatcher args;
    /**
     * Filled on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    public final ArrayList<EpgItem> epgItems = new ArrayList<>();
    public final MultipartBody streamInfo;
    public final ApiClient2 session;

    public EpgLoadTask(CatchUpEpgActivity catchUpEpgActivity, CallbackDispatcher dispatcher, MultipartBody account) {
        this.args = dispatcher;
        this.streamInfo = account;
        this.session = new ApiClient2(catchUpEpgActivity);
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String json = AppUtils.fetchEpg(this.session.getServerUrl(), this.streamInfo);
            JSONObject root = new JSONObject(json);
            // A response without "epg_listings" yields no items but still returns "1".
            if (root.has("epg_listings")) {
                JSONArray listings = root.getJSONArray("epg_listings");
                for (int i = 0; i < listings.length(); i++) {
                    JSONObject item = listings.getJSONObject(i);
                    // Values that are read but not kept still require their keys. getString and
                    // getInt throw when a key is missing, which ends the loop with "0" while items
                    // already added stay in the list.
                    item.getString("id");
                    String start = item.getString("start");
                    String end = item.getString("end");
                    String title = item.getString("title");
                    item.getString("description");
                    String startTimestamp = item.getString("start_timestamp");
                    String stopTimestamp = item.getString("stop_timestamp");
                    item.getInt("now_playing");
                    int hasArchive = item.getInt("has_archive");
                    // Only programmes with an archive can be played back
                    if (item.getInt("has_archive") == 1) {
                        // For example, listings with has_archive values 1, 0 and 1 produce two
                        // items.
                        EpgItem epgItem = new EpgItem(start, end, title, startTimestamp, stopTimestamp, hasArchive);
                        this.epgItems.add(epgItem);
                    }
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onPostExecute(String str) {
        ArrayList<EpgItem> items = this.epgItems;
        // The dispatcher's target is cast to the activity, so it must be a CatchUpEpgActivity.
        CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) this.args.target;
        if (!catchUpEpgActivity.isFinishing()) {
            catchUpEpgActivity.progressDialog.dismiss();
            // An empty list shows the no-data state, whether it comes from no archived programmes,
            // a missing key or a failure before the first item.
            if (!items.isEmpty()) {
                // Replaces the previous programmes rather than appending to them.
                if (!catchUpEpgActivity.allPrograms.isEmpty()) {
                    catchUpEpgActivity.allPrograms.clear();
                }
                catchUpEpgActivity.allPrograms.addAll(items);
                // Started only after allPrograms holds the new items.
                new CatchUpDatesTask(catchUpEpgActivity).execute(new String[0]);
            } else {
                catchUpEpgActivity.showNoData();
            }
        }
        super.onPostExecute(str);
    }

    @Override
    public final void onPreExecute() {
        ((CatchUpEpgActivity) this.args.target).progressDialog.show();
        super.onPreExecute();
    }
}
