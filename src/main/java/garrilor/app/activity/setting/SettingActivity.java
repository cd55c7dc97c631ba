/*
 * Shows the main settings menu as a four-column grid of SettingItem tiles and manages the
 * resources that menu needs. onCreate sets up the window, then computes the cache size label and
 * builds the item list before the adapter is created, because both the list and the "clear cache"
 * tile's subtitle are read at that point. Some tiles appear only when the stored value differs
 * from AppConstants.DEFAULT_VALUE, and one is hidden on TV. onResume rebuilds the activity when
 * AppConstants.reloadPending is set, and onDestroy releases the loading dialog and cache helper.
 */
package garrilor.app.activity.setting;

import app.api.ApiClient2;
import app.api.DatabaseHelper;
import app.adapter.SettingAdapter;
import loading.LoadingDialog;
import app.dispatch.DispatchingAction;
import app.handlers.BaseActivity;
import model.SettingItem;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import config.AppConstants;
import app.ui.click.MultiActionClickListener;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import garrilor.app.R;

public class SettingActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    public ApiClient2 settingsStore;
    public LoadingDialog dialogHelper;
    public DatabaseHelper cacheManager;
    public ArrayList<SettingItem> settingItems;
    public RecyclerView recyclerView;
    public SettingAdapter settingAdapter;
    public Boolean isTv;
    public String cacheSizeText;

    /**
     * Sums file lengths under dir by recursing into subdirectories. If dir is null, unlisted or
     * unreadable, the exception is caught and the total gathered so far is returned, which is 0
     * when the failure is at the top level.
     */
    public static long computeDirectorySize(File dir) {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            // listFiles returns null for a non-directory or an I/O error, so this throws and
            // control jumps to the catch.
            Objects.requireNonNull(files);
            for (File file : files) {
                if (file != null && file.isDirectory()) {
                    size += computeDirectorySize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.setting_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));
        isTv = AppUtils.isTv(this);

        findViewById(R.id.back)
                .setOnClickListener(new MultiActionClickListener(14, this));

        // On TV the on-screen back button is hidden; onKeyDown still finishes the activity on
        // KEYCODE_BACK.
        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        settingsStore = new ApiClient2(this);
        dialogHelper = new LoadingDialog(this);
        cacheManager = new DatabaseHelper(this);
        settingItems = new ArrayList<>();

        try {
            // A null external cache dir adds 0 through computeDirectorySize's own catch, so this
            // fallback covers only a failure in formatSize.
            cacheSizeText = AppUtils.formatSize(
                    computeDirectorySize(getCacheDir()) + computeDirectorySize(getExternalCacheDir())
            );
        } catch (Exception e) {
            cacheSizeText = "0 MB";
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanCount(4);
        recyclerView.setLayoutManager(layoutManager);

        // Must run after settingsStore and cacheSizeText are set, since it reads both, and before
        // the adapter takes the list.
        loadSettingItems();

        settingAdapter = new SettingAdapter(
                this,
                settingItems,
                new DispatchingAction(16, this)
        );
        recyclerView.setAdapter(settingAdapter);

        if (Boolean.TRUE.equals(isTv)) {
            recyclerView.requestFocus();
        }
    }

    @Override
    public final void onDestroy() {
        // LoadingDialog is used as a Dialog here; it is cancelled only if it exists and is still
        // on screen.
        Dialog dialog = this.dialogHelper;
        if (dialog != null && dialog.isShowing()) {
            this.dialogHelper.cancel();
        }
        try {
            cacheManager.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Rebuild the screen once when a reload was requested elsewhere
        if (Boolean.TRUE.equals(AppConstants.reloadPending)) {
            // The flag is cleared before recreate(), so the rebuilt instance's onResume does not
            // recreate again.
            AppConstants.reloadPending = false;
            AppConstants.needsRecreate = true;
            recreate();
        }
        super.onResume();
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
     * Rebuilds the list in a fixed order. Three tiles (set password, app settings, sync category)
     * need the stored value to differ from DEFAULT_VALUE, and the screenshot tile is left out on
     * TV. Example: a phone with a non-default value gets 15 tiles; a TV with the default value
     * gets 15 - 3 - 1 = 11.
     */
    public final void loadSettingItems() {
        if (!settingItems.isEmpty()) {
            settingItems.clear();
        }

        settingItems.add(new SettingItem(getResources().getString(R.string.default_player), R.drawable.ic_player, ""));
        settingItems.add(new SettingItem(getResources().getString(R.string.iptv_player), R.drawable.ic_iptv_player, ""));

        if (!settingsStore.getStoredValue().equals(AppConstants.DEFAULT_VALUE)) {
            settingItems.add(new SettingItem(getResources().getString(R.string.set_password), R.drawable.ic_settings_lock, ""));
        }

        settingItems.add(new SettingItem(getResources().getString(R.string.setting_general), R.drawable.ic_settings_gen, ""));

        if (!settingsStore.getStoredValue().equals(AppConstants.DEFAULT_VALUE)) {
            settingItems.add(new SettingItem(getResources().getString(R.string.app_setting), R.drawable.ic_app_settings, ""));
        }

        settingItems.add(new SettingItem(getResources().getString(R.string.setting_format), R.drawable.ic_format_data, ""));
        settingItems.add(new SettingItem(getResources().getString(R.string.time_format), R.drawable.ic_watch, ""));

        if (!AppUtils.isTv(this)) {
            settingItems.add(new SettingItem(getResources().getString(R.string.screen_shot_setting), R.drawable.ic_screen_cast, ""));
        }

        settingItems.add(new SettingItem(getResources().getString(R.string.day_writing), R.drawable.ic_time, ""));
        // The clear-cache tile's subtitle is the size text computed in onCreate; it is not
        // recomputed here.
        settingItems.add(new SettingItem(getResources().getString(R.string.clear_cache), R.drawable.ic_clear_all, cacheSizeText));
        settingItems.add(new SettingItem(getResources().getString(R.string.parental_control), R.drawable.ic_lock, ""));

        if (!settingsStore.getStoredValue().equals(AppConstants.DEFAULT_VALUE)) {
            settingItems.add(new SettingItem(getResources().getString(R.string.sync_category), R.drawable.ic_sync_panel, ""));
        }

        settingItems.add(new SettingItem(getResources().getString(R.string.set_language), R.drawable.ic_lang, ""));
        settingItems.add(new SettingItem(getResources().getString(R.string.epg_msg), R.drawable.ic_epg_mapping, ""));
        settingItems.add(new SettingItem(getResources().getString(R.string.pin_theme_setting), R.drawable.ic_theme, ""));
    }
}
