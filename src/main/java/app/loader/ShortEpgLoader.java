/*
 * Fetches the short EPG from the session's server URL in the background and turns the first two
 * listings at most into display lines. onPostExecute writes them into PlayerLiveActivity's two EPG
 * text views. The activity comes from holder, so holder.activity must be a PlayerLiveActivity.
 */
package app.loader;

import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiClient2;
import app.holder.ActivityHolder;
import app.platform.AppUtils;
import garrilor.app.activity.player.PlayerLiveActivity;
import okhttp3.MultipartBody;

/**
 * get_short_epg for the channel playing in PlayerLiveActivity: the current and the next programme
 * go to its EPG lines ("HH:mm - HH:mm title"); with none the EPG bar hides.
 */
public final class ShortEpgLoader extends AsyncTask<String, String, String> {
    public final ActivityHolder holder;
    public final MultipartBody request;
    public final ApiClient2 session;
    public final ArrayList<String> lines = new ArrayList<>();

    public ShortEpgLoader(PlayerLiveActivity activity, ActivityHolder holder, MultipartBody request) {
        this.holder = holder;
        this.request = request;
        this.session = new ApiClient2(activity);
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            JSONArray listings = new JSONObject(AppUtils.request(session.buildUrl(), request)).getJSONArray("epg_listings");
            // Only the current and the next programme are shown, so reading stops at two even when
            // more are listed.
            for (int i = 0; i < listings.length() && i < 2; i++) {
                JSONObject item = listings.getJSONObject(i);
                // Titles arrive Base64-encoded and are decoded with the platform's default
                // charset.
                String title = new String(Base64.decode(item.getString("title"), Base64.DEFAULT));
                lines.add(clock(item.getString("start")) + " - " + clock(item.getString("end")) + "  " + title);
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" gives "HH:mm". */
    public static String clock(String dateTime) {
        // A string shorter than 16 characters is shown as it came.
        return dateTime.length() >= 16 ? dateTime.substring(11, 16) : dateTime;
    }

    @Override
    public final void onPostExecute(String result) {
        PlayerLiveActivity activity = (PlayerLiveActivity) holder.activity;
        // A closing player gets no UI updates. An error leaves lines empty, so the bar hides in
        // that case too, and a single listing clears the next line.
        if (!activity.isFinishing()) {
            if (lines.isEmpty()) {
                activity.epgLayout.setVisibility(View.GONE);
            } else {
                activity.epgNowText.setText(lines.get(0));
                activity.epgNextText.setText(lines.size() > 1 ? lines.get(1) : "");
                activity.epgLayout.setVisibility(View.VISIBLE);
            }
        }
        super.onPostExecute(result);
    }
}
