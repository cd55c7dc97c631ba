/*
 * Shows a landscape, full-screen account summary read from the "streambox_sph" preferences as soon
 * as the screen is created: username, active and maximum connections, expiry, a second name, a
 * message and a status. The username and the "any_name" value go through CipherTaskHandler.decrypt
 * before display, the expiry is formatted by AppUtils and the rest are shown as stored. The stored
 * status decides whether the badge or the status text is visible. Back and home keys leave the
 * screen.
 */
package garrilor.app.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.dialog.CipherTaskHandler;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;

import garrilor.app.R;

public class ProfileActivity extends BaseActivity {

    /**
     * After onCreate exactly one of these two views is visible, chosen by the stored status.
     */
    public TextView activeBadge, statusTextView;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_profile;
    }

    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        var dialog = new CipherTaskHandler(this);

        var preferences = getSharedPreferences("streambox_sph", MODE_PRIVATE);
        preferences.edit();

        findViewById(R.id.rlroot).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // The listener is attached before the TV check, so on TV the button keeps its listener but
        // is hidden and cannot be reached.
        findViewById(R.id.btnWatchHistory).setOnClickListener(new ActivityClickHandler(9, this));
        if (AppUtils.isTv(this)) {
            findViewById(R.id.btnWatchHistory).setVisibility(View.GONE);
        }

        activeBadge = findViewById(R.id.activeBadge);

        statusTextView=findViewById(R.id.statusTextView);


        // A missing key reads as an empty string before decryption, and the check below also
        // accepts a null result from decrypt.
        String username = dialog.decrypt(preferences.getString("username", ""));
        String trimmed;
        // Blank or literal "null" usernames are shown as empty
        if (username == null || (trimmed = username.trim()).isEmpty() || "null".equalsIgnoreCase(trimmed)) {
            username = "";
        }
        ((TextView) findViewById(R.id.tvusername)).setText(username);

        ((TextView) findViewById(R.id.tvactivecon)).setText(
                preferences.getString("active_cons", "") + " / " +
                        preferences.getString("max_connections", "")
        );
        ((TextView) findViewById(R.id.tvexpiredate)).setText(
                AppUtils.formatExpiry(preferences.getString("exp_date", "0"))
        );
        ((TextView) findViewById(R.id.anyText)).setText(dialog.decrypt(preferences.getString("any_name", "")));
        ((TextView) findViewById(R.id.tvmsg)).setText(preferences.getString("message", ""));
        // Only the exact, case-sensitive value "Active" shows the badge; any other value,
        // including an empty or missing one, is shown as plain text in its place.
        if (preferences.getString("status", "").equals("Active")) {
            activeBadge.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.GONE);
        } else {
            activeBadge.setVisibility(View.GONE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(preferences.getString("status", ""));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only key-down events are handled here: back finishes this activity, home goes through
        // AppUtils.goHome, and every other key or action falls through to the base class.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
