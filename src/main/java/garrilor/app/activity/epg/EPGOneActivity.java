/*
 * Shows a channel list beside an EPG panel built from stacked sections, in landscape, with a
 * banner ad. onCreate sets up two vertical lists and the helpers, starts an EpgDayLoader with this
 * activity, and loads the ad. loadLogoSection appends a section holding the channel at
 * selectedIndex and, when online, requests that channel's listings through ApiDataLoader.
 * appendSection appends a listings section, with a placeholder row when none came back, and then
 * creates or refreshes the section adapter. Both methods add to the same sections list, which the
 * section adapter displays.
 */
package garrilor.app.activity.epg;

import app.holder.ActivityHolder;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;
import app.catchup.EpgDayLoader;
import app.dialogs.ToastUtils;
import app.dispatch.RecyclerViewUtils;
import app.handlers.BaseActivity;
import loader.ApiDataLoader;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;

import device.DeviceType;

import config.AppConstants;

import model.Channel;
import app.model.EpgItem;

import epg.EpgAdapter;
import epg.EpgSection;
import epg.EpgSectionAdapter;

import okhttp3.MultipartBody;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Locale;

public class EPGOneActivity extends BaseActivity {

    public String catID = "0";
    /**
     * Final and handed straight to the section adapter, so adding here and notifying is enough to
     * show new sections; the list itself is never replaced.
     */
    public final ArrayList<EpgSection> sections = new ArrayList<EpgSection>();
    /**
     * Index into items of the channel whose listings are requested. It must be a valid position in
     * items when loadLogoSection runs.
     */
    public int selectedIndex = 0;
    public EpgSectionAdapter adapter = null;
    public ApiClient2 helper2;
    public ApiClient helper;
    public AppStorage dataHelper;
    public ArrayList<Channel> items;

    public static final int INITIAL_INDEX = 0;
    public RecyclerView recyclerView;
    public RecyclerView sectionRecyclerView;
    public ProgressBar progressBar;
    public EpgAdapter sectionAdapter;

    static {
        // Runs once, when the class loads, and replaces the process-wide default cookie handler.
        // It keeps an in-memory store and accepts cookies only from the server that set them. This
        // affects every connection in the process that consults CookieHandler.getDefault().
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
    }

    @Override
    public final int getLayoutResource() {
        return garrilor.app.R.layout.activity_epgone;
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        int bgRes = AppUtils.getBackgroundResource(this);

        findViewById(garrilor.app.R.id.toolbar).setBackgroundResource(bgRes);
        findViewById(garrilor.app.R.id.back_image_c)
                .setOnClickListener(new ActionClickListener(11, this));
        if (AppUtils.isTv(this))
            findViewById(garrilor.app.R.id.back_image_c).setVisibility(View.GONE);

        // getStringExtra gives null if "cat_id" is absent, replacing the "0" default even then.
        catID = getIntent().getStringExtra("cat_id");

        dataHelper = new AppStorage(this);
        helper2 = new ApiClient2(this);
        helper = new ApiClient(this);

        items = new ArrayList<Channel>();
        progressBar = (ProgressBar) findViewById(garrilor.app.R.id.progress);
        recyclerView = (RecyclerView) findViewById(garrilor.app.R.id.rv_channel);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        sectionRecyclerView = (RecyclerView) findViewById(garrilor.app.R.id.section_recyclerview);
        sectionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewUtils.configure(sectionRecyclerView);
        sectionRecyclerView.setHasFixedSize(true);

        // Started after both lists exist, since the loader is handed this activity.
        new EpgDayLoader(this).execute();

        LinearLayout bannerContainer = findViewById(garrilor.app.R.id.banner_ad_container);
        // The ApiClient helper, not ApiClient2, loads the banner into its container.
        helper.loadAd(bannerContainer, AppConstants.BANNER_KEY);
    }

    @Override
    public final void onDestroy() {
        if (dataHelper != null) dataHelper.close();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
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

    /**
     * Adds a section for the selected channel and requests its listings.
     */
    public final void loadLogoSection() {
        // The logo section is added before the connectivity check. When offline, the channel row
        // therefore stays with no listings section after it.
        EpgSection logoSection = new EpgSection("logo");
        ArrayList<Channel> selected = new ArrayList<Channel>();
        // items.get throws IndexOutOfBoundsException if selectedIndex is not a valid position, for
        // example when items is empty.
        selected.add(items.get(selectedIndex));
        logoSection.channels = selected;
        sections.add(logoSection);
        int date = selectedIndex;
        if (!DeviceType.isOnline(this)) {
            ToastUtils.show(this, getString(garrilor.app.R.string.no_internet_connection), 0);
            return;
        }
        ActivityHolder listener = new ActivityHolder(7, this);
        // The request carries the action "get_simple_data_table", the channel's streamId under
        // "stream_id", and the username and password held by helper2.
        MultipartBody user = helper.buildRequest("get_simple_data_table", "stream_id", items.get(date).streamId, helper2.getUsername(), helper2.getPassword());
        new ApiDataLoader(this, listener, user).execute();
    }

    public static void appendSection(final EPGOneActivity a, ArrayList<EpgItem> programs) {
        // Static and given the activity explicitly, so it works only on that activity's sections,
        // adapter and section list.
        EpgSection epg = new EpgSection("listings");
        if (programs == null || programs.isEmpty()) {
            // Placeholder row when there are no listings
            ArrayList<EpgItem> n = new ArrayList<EpgItem>();
            Locale locale = AppUtils.locale;
            // The placeholder's second and third fields are empty. Its text is Base64-encoded with
            // the DEFAULT flag, which also appends a trailing line break.
            n.add(new EpgItem(new String(android.util.Base64.encode("No Data Found".getBytes(), android.util.Base64.DEFAULT)), "", ""));
            epg.programs = n;
        } else {
            epg.programs = programs;
        }

        a.sections.add(epg);
        // The adapter is created only on the first append, reading the show-icon setting once.
        // Later appends just notify.
        if (a.adapter == null) {
            Boolean z = a.helper2.getShowIcon();
            a.adapter = new EpgSectionAdapter(a, z, a.sections);
            a.sectionRecyclerView.setAdapter(a.adapter);
        } else {
            a.adapter.notifyDataSetChanged();
        }
        // Keeps the newest section in view. For example, after a logo section and a listings
        // section the size is 2, so it scrolls to position 1.
        a.sectionRecyclerView.scrollToPosition(a.sections.size() - 1);
    }

}
