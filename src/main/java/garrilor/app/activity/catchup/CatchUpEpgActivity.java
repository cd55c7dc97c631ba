/*
 * Opens the catch-up view of one channel. onCreate reads stream_id and stream_name, writes them
 * into the header and starts an EpgLoadTask. That task gets a CallbackDispatcher bound to this
 * activity and a request for the channel's programme table, built from the stored username and
 * password. The three lists, the progress bar and the empty container are public fields for that
 * load flow; this class only creates them. showNoData swaps both recycler views for the
 * empty-results layout. Back finishes the screen and home goes to the app's home.
 */
package garrilor.app.activity.catchup;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.callback.CallbackDispatcher;
import app.handlers.BaseActivity;
import app.loader.EpgLoadTask;
import app.model.EpgDay;
import app.model.EpgItem;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.MultiActionClickListener;

import loading.LoadingDialog;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import garrilor.app.R;

/**
 * Catch-up of one channel (extras stream_id, stream_name): the days of its archived programmes,
 * then the programmes of the picked day. A programme plays through the server's timeshift.
 */
public class CatchUpEpgActivity extends BaseActivity {

    /**
     * Cancelled in onDestroy if it is still showing, so the dialog does not outlive its activity
     * window.
     */
    public LoadingDialog progressDialog;
    /**
     * Source of the username and password placed in the programme-table request.
     */
    public ApiClient2 settingsStore;
    /**
     * Comes from the stream_id extra and is the key sent with get_simple_data_table.
     */
    public String streamId;
    /** Every archived programme of the channel, then the days they fall on and the picked day's. */
    public final ArrayList<EpgItem> allPrograms = new ArrayList<EpgItem>();
    public final ArrayList<EpgDay> days = new ArrayList<EpgDay>();
    public final ArrayList<EpgItem> dayPrograms = new ArrayList<EpgItem>();
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_catchup_epg;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.toolbar).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back_image_c).setOnClickListener(new MultiActionClickListener(10, this));
        // On TV the back button is hidden, and the remote's back key is handled in onKeyDown.
        if (AppUtils.isTv(this)) findViewById(R.id.back_image_c).setVisibility(View.GONE);

        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.header_column)).setText(getString(R.string.catchup) + " | " + getIntent().getStringExtra("stream_name"));
        // Must be created before the request below, which reads the username and password from it.
        settingsStore = new ApiClient2(this);
        progressDialog = new LoadingDialog(this);
        progressBar = findViewById(R.id.progress);
        emptyContainer = findViewById(R.id.empty_container);

        // The channel's programme table; the task keeps those with an archive and then lists the days.
        new EpgLoadTask(this, new CallbackDispatcher(11, this), ApiClient.buildRequest("get_simple_data_table", "stream_id",
                streamId, settingsStore.getUsername(), settingsStore.getPassword())).execute();
    }

    /** No archived programme: both lists give way to the empty-results view. */
    public final void showNoData() {
        findViewById(R.id.scheduleDateRecyclerView).setVisibility(View.GONE);
        findViewById(R.id.scheduleStreamRecyclerView).setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Clearing first means repeated calls leave a single empty-results view instead of
        // stacking copies.
        emptyContainer.removeAllViews();
        // Inflated with no parent, so the root's layout_ attributes are dropped and addView
        // applies the container's default layout parameters.
        View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_results, null);
        // No search happens on this screen, so the shared layout's search hint is hidden.
        v.findViewById(R.id.search_hint).setVisibility(View.GONE);
        emptyContainer.addView(v);
    }

    @Override
    public final void onDestroy() {
        // Cancelled only while it is showing. The null check covers a destroy that runs before the
        // dialog was created.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only down events are acted on, so each press triggers once; up events go to the default
        // handling.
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
