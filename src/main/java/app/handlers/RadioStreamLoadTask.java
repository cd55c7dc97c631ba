/*
 * Loads radio channels from local storage in the background. On the main thread it then fills the
 * activity's list, the shared AppConstants radio state and the RecyclerView adapter, and prepares
 * playback. The progress dialog is shown before the query and dismissed once results arrive.
 */
package app.handlers;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.adapter.ImageCardAdapter;
import app.api.AppStorage;
import config.AppConstants;
import app.dispatch.CallbackHolder;
import model.Channel;
import garrilor.app.activity.RadioActivity;

public final class RadioStreamLoadTask extends AsyncTask {
    public final RadioActivity activity;
    public final ArrayList<Channel> streams = new ArrayList<>();

    public RadioStreamLoadTask(RadioActivity radioActivity) {
        this.activity = radioActivity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        try {
            ArrayList<Channel> arrayList = streams;
            AppStorage appStorage = activity.storage;
            // Rows come from the catalog's live streams whose stream_type is radio_streams; a
            // failure is printed and leaves streams empty or partly filled.
            arrayList.addAll(appStorage.catalog.getLiveStreams("stream_type=?", new String[]{"radio_streams"}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        super.onPostExecute((String) obj);
        RadioActivity radioActivity = activity;
        radioActivity.progressDialog.dismiss();
        ArrayList<Channel> arrayList = streams;
        // With no channels, only the empty view is refreshed; no adapter is set and playback is
        // not prepared.
        if (arrayList.isEmpty()) {
            radioActivity.updateEmptyView();
            return;
        }
        radioActivity.streams.addAll(arrayList);
        // Playback starts from the first channel; the shared list is appended to, not cleared.
        AppConstants.radioPosition = 0;
        AppConstants.radioStreams.addAll(radioActivity.streams);
        radioActivity.preparePlayback();
        radioActivity.recyclerView.setAdapter(new ImageCardAdapter(radioActivity, radioActivity.streams, new CallbackHolder(9, radioActivity)));
        radioActivity.updateEmptyView();
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        RadioActivity radioActivity = activity;
        radioActivity.progressDialog.show();
        super.onPreExecute();
    }
}
