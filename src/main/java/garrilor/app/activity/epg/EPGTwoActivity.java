/*
 * Shows the channels of one live category beside the programme table of the selected channel.
 * onCreate loads the channels whose category_id equals cat_id from local storage, lists their
 * names, and calls selectItem for the first one. selectItem fetches that channel's table off the
 * main thread and builds one text line per listing. It shows the result only if that channel is
 * still the one at selectedIndex. The channels list and selectedIndex are the state shared by the
 * list adapter and the loader.
 */
package garrilor.app.activity.epg;

import C1.s1_2;

import app.adapter.SelectableListAdapter;
import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;

import model.Category;
import model.Channel;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import garrilor.app.R;

/**
 * EPG of one live category (extras cat_id, cat_name): its channels in a list, the programmes of
 * the selected one beside it, and play, which opens the live player on the selected channel.
 */
public class EPGTwoActivity extends BaseActivity {

    /**
     * Filled once in onCreate. Its indexes match the adapter rows, because names is built from it
     * in the same order.
     */
    public final ArrayList<Channel> channels = new ArrayList<Channel>();
    /**
     * Index into channels of the channel whose table is shown; it starts at the first row.
     */
    public int selectedIndex = 0;
    public SelectableListAdapter listAdapter;
    public ApiClient2 settings;
    public ProgressBar progressBar;
    public TextView programmesText;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_epgtwo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.toolbar).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back_image_c).setOnClickListener(v -> finish());
        if (AppUtils.isTv(this)) findViewById(R.id.back_image_c).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.header_column)).setText(getIntent().getStringExtra("cat_name"));
        findViewById(R.id.btn_play).setOnClickListener(new ActivityClickHandler(11, this));
        settings = new ApiClient2(this);
        progressBar = findViewById(R.id.progress);
        programmesText = findViewById(R.id.epg_text);

        AppStorage storage = new AppStorage(this);
        // The finally block closes storage even if the query throws, so the database handle is
        // never left open.
        try {
            channels.addAll(storage.catalog.getLiveStreams("category_id=?", new String[]{getIntent().getStringExtra("cat_id")}));
        } finally {
            storage.close();
        }
        // The list shows the channel names; a pick comes back through s1_2 to selectItem.
        ArrayList<Category> names = new ArrayList<Category>();
        for (Channel channel : channels) {
            // Each row carries the stream id along with the name, so a picked row can be matched
            // back to its channel.
            names.add(new Category(channel.streamId, channel.name));
        }
        RecyclerView recyclerView = findViewById(R.id.rv_channel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new SelectableListAdapter(this, names, new s1_2(11, this));
        // Set before setAdapter, so the first row is drawn as selected.
        listAdapter.selectedPosition = selectedIndex;
        recyclerView.setAdapter(listAdapter);
        // An empty category leaves the programme area blank, because channels.get(0) inside
        // selectItem would throw on an empty list.
        if (!channels.isEmpty()) {
            selectItem(selectedIndex);
        }
    }

    /** Loads and shows the programme table of the channel at index. */
    public final void selectItem(int index) {
        // Captured on the main thread before the task starts. onPostExecute compares this copy
        // with the current selection.
        final String streamId = channels.get(index).streamId;
        progressBar.setVisibility(View.VISIBLE);
        // Clears the previous channel's programmes so they do not stay on screen next to the new
        // selection while it loads.
        programmesText.setText("");
        new AsyncTask<String, Void, String>() {
            // Set in the background when the fetch or the parsing fails; onPostExecute then shows
            // the error text instead of any partial lines.
            private Exception error;

            @Override
            public final String doInBackground(String... params) {
                StringBuilder text = new StringBuilder();
                // A network failure, a missing epg_listings array or bad base64 all land in the
                // catch. Lines appended before the failure stay in text but are never shown,
                // because error takes priority.
                try {
                    JSONArray listings = new JSONObject(AppUtils.fetchEpg(settings.getServerUrl(), ApiClient.buildRequest(
                            "get_simple_data_table", "stream_id", streamId, settings.getUsername(), settings.getPassword())))
                            .getJSONArray("epg_listings");
                    for (int i = 0; i < listings.length(); i++) {
                        JSONObject item = listings.getJSONObject(i);
                        // Titles come base64-encoded from the server.
                        text.append(item.getString("start")).append(" - ").append(item.getString("end")).append("  ")
                                .append(new String(Base64.decode(item.getString("title"), Base64.DEFAULT))).append('\n');
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    error = e;
                }
                return text.toString();
            }

            @Override
            public final void onPostExecute(String text) {
                // The task can finish after the user has left; a finishing activity gets no view
                // updates.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // A later pick may have replaced this one while it loaded.
                if (streamId.equals(channels.get(selectedIndex).streamId)) {
                    // The error text is chosen first, then the no-programme label for an empty
                    // table, and otherwise the built lines.
                    programmesText.setText(error != null ? getString(R.string.error_loading)
                            : text.isEmpty() ? getString(R.string.lbl_no_programme_information) : text);
                }
            }
        }.execute();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only down events are handled. Back closes the screen and home goes to the app's home;
        // other keys take the default path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
