/*
 * Posts the multipart request to AppConstants.apiUrl on a background thread and reads the first
 * VANA_PLAYER entry of the reply. The callback hears the start from onPreExecute and the result
 * code with the message from onPostExecute.
 */
package app.loader;

import android.os.AsyncTask;

import org.json.JSONObject;

import app.platform.AppUtils;
import config.AppConstants;
import okhttp3.MultipartBody;

/**
 * Sends a "report a problem" request to the panel. The reply's first VANA_PLAYER entry carries
 * success ("1") and MSG, which go to the callback.
 */
public final class PostReportTask extends AsyncTask<String, String, String> {
    public final A9.l_2 callback;
    public final MultipartBody request;
    /**
     * Stays empty unless the reply carried MSG, so the callback never receives null.
     */
    public String message = "";

    public PostReportTask(A9.l_2 callback, MultipartBody request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            JSONObject entry = new JSONObject(AppUtils.request(AppConstants.apiUrl, this.request)).getJSONArray("VANA_PLAYER").getJSONObject(0);
            this.message = entry.optString("MSG", "");
            // A reply without success counts as "0", and so does any network or JSON error.
            return entry.optString("success", "0");
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onPostExecute(String result) {
        this.callback.onResult(result, this.message);
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        this.callback.onStart();
        super.onPreExecute();
    }
}
