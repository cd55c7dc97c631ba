/*
 * Presents a login form together with a horizontal list of saved server entries, in one of two
 * modes chosen by the launching intent. A "from" extra equal to "stream" switches off the default
 * XUI mode. Each mode then reads its own preference flag and table. The entry list always starts
 * with an "External" item, and saved rows are appended only when that mode's flag is set;
 * otherwise the list is hidden. setLoading swaps the login card for a loading view. Both back
 * paths show a rate prompt, and onDestroy closes the database.
 */
package garrilor.app.activity;

import C1.Z0_2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DialogHelper;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.DatabaseHelper;

import app.adapter.SignInListAdapter;

import app.handlers.ActivityClickHandler;
import app.handlers.ActivityClickListener;
import app.handlers.BaseActivity;

import app.ui.click.MultiActionClickListener;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import model.AccountItem;

import loading.LoadingDialog;

import garrilor.app.R;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity {

    public SignInListAdapter dnsAdapter;

    public EditText hostField, usernameField, passwordField, portField;
    public LinearLayout formLayout;

    public ApiClient dialogHelper;
    public ApiClient2 preferences;
    public DatabaseHelper database;
    public LoadingDialog loadingDialog;

    public static final int DEFAULT_STATE = 0;

    /**
     * Starts false, so the eye icon first shows ic_hide.
     */
    public Boolean passwordVisible = Boolean.FALSE;
    public Boolean xuiMode = Boolean.TRUE;

    @Override
    public final int getLayoutResource() {
        return R.layout.ac_login_sph;
    }

    /**
     * Static, with the activity passed in. True shows the loading view, hides the card, and on TV
     * moves focus to quick_connect. False reverses the visibility without changing focus.
     */
    public static void setLoading(SignInActivity activity, boolean isLoading) {
        if (isLoading) {
            activity.findViewById(R.id.loading).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.login_card_layout).setVisibility(View.GONE);
            if (AppUtils.isTv(activity)) {
                activity.findViewById(R.id.quick_connect).requestFocus();
            }
        } else {
            activity.findViewById(R.id.loading).setVisibility(View.GONE);
            activity.findViewById(R.id.login_card_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.setupInput(this);

        findViewById(R.id.login_screen_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // Only the exact value "stream" turns XUI mode off. A null extra or any other value keeps
        // the default true.
        String from = getIntent().getStringExtra("from");
        if (from != null && from.equals("stream")) {
            xuiMode = Boolean.FALSE;
        }

        loadingDialog = new LoadingDialog(this);
        dialogHelper = new ApiClient(this);
        preferences = new ApiClient2(this);
        database = new DatabaseHelper(this);

        formLayout = findViewById(R.id.auth_layout);
        hostField = findViewById(R.id.server_url);
        usernameField = findViewById(R.id.user_name);
        passwordField = findViewById(R.id.password);
        portField = findViewById(R.id.port_no);

        ImageView showPassIcon = findViewById(R.id.show_password);
        showPassIcon.setImageResource(Boolean.TRUE.equals(passwordVisible) ? R.drawable.ic_show : R.drawable.ic_hide);
        // The listener is given the icon view itself along with the activity.
        showPassIcon.setOnClickListener(new ActivityClickListener(this, showPassIcon, 1));

        findViewById(R.id.quick_connect).setOnClickListener(new MultiActionClickListener(8, this));
        findViewById(R.id.back_button).setOnClickListener(new ActivityClickHandler(10, this));

        RecyclerView dnsList = findViewById(R.id.recycler_dns);
        dnsList.setHasFixedSize(true);
        // Orientation 0 is horizontal, so entries scroll sideways in a single row.
        dnsList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        dnsList.setNestedScrollingEnabled(false);

        // Add External entry
        ArrayList<AccountItem> dnsEntries = new ArrayList<>();
        // The External item is always at index 0, which the preselection below relies on. It is
        // added even when the list ends up hidden.
        dnsEntries.add(new AccountItem("External", ""));

        // Any exception from the preference read or the table query is printed and skipped,
        // leaving only the External entry.
        try {
            if (Boolean.TRUE.equals(xuiMode)) {
                // The flag defaults to false, so without a stored value the list is hidden and no
                // rows are queried.
                if (Boolean.TRUE.equals(preferences.prefs.getBoolean("is_xui_dns", Boolean.FALSE))) {
                    List<AccountItem> savedItems = database.queryTable("tbl_dns_xui");
                    ArrayList<AccountItem> xuiList = new ArrayList<>(savedItems);
                    if (!xuiList.isEmpty()) {
                        dnsEntries.addAll(xuiList);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            } else {
                // Stream mode uses its own flag and table, mirroring the XUI branch.
                if (Boolean.TRUE.equals(preferences.prefs.getBoolean("is_stream_dns", Boolean.FALSE))) {
                    List<AccountItem> savedItems = database.queryTable("tbl_dns_stream");
                    ArrayList<AccountItem> streamList = new ArrayList<>(savedItems);
                    if (!streamList.isEmpty()) {
                        dnsEntries.addAll(streamList);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dnsAdapter = new SignInListAdapter(this, dnsEntries, new Z0_2(17, this));
        dnsList.setAdapter(dnsAdapter);

        // Preselects index 0, the External entry, and refreshes so the highlight shows on first
        // draw.
        dnsAdapter.selectedIndex = 0;
        dnsAdapter.notifyDataSetChanged();

        if (AppUtils.isTv(this)) {
            // On TV the host field takes initial focus so entry can start straight from the
            // remote.
            hostField.requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never closes this screen directly; it always shows the rate prompt.
        DialogHelper.showRatePrompt(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes to the same prompt so it matches onBackPressed. Other keys
        // fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showRatePrompt(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // The cleanup is wrapped so an error while cancelling the dialog or closing the database
        // still lets super.onDestroy run.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            if (database != null) {
                database.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
