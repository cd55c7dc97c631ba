/*
 * Shows user entries in a two-column grid once the screen is created, starting a UsersListLoader
 * tied to this activity. refreshView switches between that grid and an inflated no-account view,
 * depending on whether users holds anything. Both the back button callback and a back key press
 * open the rate prompt instead of leaving directly, and the loading dialog is cancelled if still
 * showing when the activity is destroyed.
 */
package garrilor.app.activity;

import app.dispatch.RecyclerViewUtils;

import app.handlers.UsersListLoader;
import app.handlers.BaseActivity;

import app.ui.click.ActionClickListener;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DialogHelper;

import java.util.ArrayList;

import model.ContentItem;

import app.api.ApiClient;
import app.api.ApiClient2;

import loading.LoadingDialog;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import garrilor.app.R;

public class UsersListActivity extends BaseActivity {

    public static final int NO_FLAG = 0;
    public ApiClient apiClient;
    public ApiClient2 prefs;

    public RecyclerView usersList;
    public FrameLayout emptyContainer;
    public ArrayList<ContentItem> users;
    public LoadingDialog loadingDialog;

    @Override
    public final int getLayoutResource() {
        return R.layout.users_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.main_bg_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));

        this.apiClient = new ApiClient(this);
        this.prefs = new ApiClient2(this);
        this.loadingDialog = new LoadingDialog(this);
        this.users = new ArrayList<>();
        this.emptyContainer = findViewById(R.id.empty_container);

        this.usersList = findViewById(R.id.recycler_view);
        // The span count is given to the constructor and set again to the same value.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        this.usersList.setLayoutManager(gridLayoutManager);

        RecyclerViewUtils.configure(this.usersList);
        this.usersList.setHasFixedSize(true);

        // Started at the end of setup, after the list and empty container are bound, and given
        // this activity.
        UsersListLoader usersListLoader = new UsersListLoader(this);
        usersListLoader.execute();

        findViewById(R.id.terminal_back_button).setOnClickListener(new ActionClickListener(9, this));
    }

    @Override
    public final void onDestroy() {
        Dialog dialog = this.loadingDialog;
        // Cancelling a dialog that is still showing keeps it from staying attached to the window
        // of the destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        DialogHelper.showRatePrompt(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the key-down of the back key is handled here; key releases and other keys go
        // through the default handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }

        DialogHelper.showRatePrompt(this);
        // Returning true consumes the back key, so the default back handling does not also run.
        return true;
    }

    public final void refreshView() {
        if (!this.users.isEmpty()) {
            this.usersList.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
        } else {
            this.usersList.setVisibility(View.GONE);
            this.emptyContainer.setVisibility(View.VISIBLE);
            // On TV the hidden grid cannot hold focus, so the back button takes it for remote
            // navigation.
            if (AppUtils.isTv(this)) {
                findViewById(R.id.terminal_back_button).requestFocus();
            }
            // Clearing first means repeated calls leave one no-account view, not a stack of them.
            this.emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View noAccountView = inflater.inflate(R.layout.no_account_layout, null);
            this.emptyContainer.addView(noAccountView);
        }
    }
}
