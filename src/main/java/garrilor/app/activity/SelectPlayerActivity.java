/*
 * Builds a landscape, full-screen chooser that shows entry tiles in a two-column grid and routes
 * taps to an ActionDispatcher. onCreate applies the window setup first. It then builds the tile
 * list in a fixed order from boolean values in the "streambox_sph" preferences and from whether
 * the device is a TV. That one list instance goes to both the adapter and the dispatcher. Back and
 * Home key presses are handled in onKeyDown: Back finishes the screen on TV and shows a rate
 * prompt elsewhere.
 */
package garrilor.app.activity;

import app.dispatch.ActionDispatcher;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IconListAdapter;

import app.dialogs.DialogHelper;

import app.dialog.CipherTaskHandler;

import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import java.util.ArrayList;

import app.model.IconItem;

import garrilor.app.R;

public class SelectPlayerActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_player_select;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        // Computed once and reused both to hide the local-storage tile and to decide whether the
        // grid takes focus.
        boolean isTv = AppUtils.isTv(this);

        findViewById(R.id.login_screen_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));

        new CipherTaskHandler(this);

        SharedPreferences prefs = getSharedPreferences("streambox_sph",MODE_PRIVATE);
        // A missing key reads as true, so the local-storage tile is offered by default on non-TV
        // devices.
        Boolean isLocalStorage = prefs.getBoolean("is_local_storage", true);
        prefs.edit();

        RecyclerView grid = findViewById(R.id.device_list);
        int spanCount = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanCount(spanCount);
        grid.setLayoutManager(gridLayoutManager);

        grid.setItemAnimator(new DefaultItemAnimator());
        grid.setHasFixedSize(true);

        ArrayList<IconItem> entryList = new ArrayList<>();
        // Each optional tile's preference defaults to true. With no stored keys, a phone shows
        // seven tiles (five optional, multi and local) and a TV shows six, because the local tile
        // is dropped there.
        if (Boolean.TRUE.equals(prefs.getBoolean("select_xui", true))) {
            entryList.add(new IconItem(
                    getString(R.string.player_xui), R.drawable.ic_device_xui, Boolean.FALSE
            ));
        }

        if (Boolean.TRUE.equals(prefs.getBoolean("select_stream", true))) {
            entryList.add(new IconItem(
                    getString(R.string.player_stream), R.drawable.ic_single_playlist, Boolean.FALSE
            ));
        }

        if (Boolean.TRUE.equals(prefs.getBoolean("select_playlist", true))) {
            entryList.add(new IconItem(
                    getString(R.string.player_playlist), R.drawable.ic_trial_layout, Boolean.FALSE
            ));
        }

        if (Boolean.TRUE.equals(prefs.getBoolean("select_device_id", true))) {
            entryList.add(new IconItem(
                    getString(R.string.player_device), R.drawable.ic_change_password, Boolean.FALSE
            ));
        }

        if (Boolean.TRUE.equals(prefs.getBoolean("select_single", true))) {
            entryList.add(new IconItem(
                    getString(R.string.player_single), R.drawable.ic_player,Boolean.FALSE
            ));
        }

        // Added unconditionally, so the grid is never empty even when every optional preference is
        // false. Unlike the optional tiles, it carries Boolean.TRUE as its third argument.
        entryList.add(new IconItem(
                getString(R.string.player_multi),R.drawable.ic_multi_player,Boolean.TRUE
        ));

        // Both conditions are needed: stored local storage must be true (default true) and the
        // device must not be a TV.
        if (Boolean.TRUE.equals(isLocalStorage) && !isTv) {
            entryList.add(new IconItem(
                    getString(R.string.player_local), R.drawable.ic_local_storage,Boolean.TRUE
            ));
        }

        // The adapter and the dispatcher share the same list instance, so a tapped position refers
        // to the same IconItem in both.
        grid.setAdapter(new IconListAdapter(entryList, new ActionDispatcher(this, 7, entryList)));

        // On TV the grid takes focus so remote key presses land on the tiles rather than on
        // another view.
        if(isTv) {
            grid.requestFocus();
        }

        findViewById(R.id.plarer_select_close).setOnClickListener(new ViewClickHandler(6, this));
    }

    @Override
    public final void onBackPressed() {
        if (AppUtils.isTv(this)) {
            super.onBackPressed();
        } else {
            DialogHelper.showRatePrompt(this);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is intercepted. Back goes through onBackPressed so the hardware key and
        // the system back path behave the same, and returning true stops the default handling for
        // both keys.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
