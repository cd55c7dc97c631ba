/*
 * Home screen of the app, locked to landscape. onCreate applies window settings, picks an icon
 * from connectivity and device kind, shows today's date and a greeting with the username from
 * profile, and wires seven buttons to onClick. It then sets the three banner views from profile,
 * loads ads when not on a TV, requests permissions and posts a delayed task. onClick either starts
 * one of three activities, opens a permission dialog or posts one of three tasks. onResume reacts
 * to two static flags in AppConstants, and the back key reaches the system only on TV.
 */
package garrilor.app.activity.ui;

import app.dispatch.DispatchRunnable;
import app.dispatch.ListenerAdapter;
import app.dispatch.TaskRunnable;
import app.dispatch.TaskRunnable3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdHelper;
import ads.BannerAdHolder;
import ads.InterstitialAdHolder;
import app.api.ApiClient2;
import config.AppConstants;
import app.dialogs.DialogHelper;
import app.handlers.BaseActivity;
import permission.PermissionManager;
import permission.PermissionRequest;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import tasks.DelayedTask;

import device.DeviceType;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import garrilor.app.R;
import garrilor.app.activity.DownloadActivity;
import garrilor.app.activity.NotificationsActivity;
import garrilor.app.activity.setting.SettingActivity;

/*
 * Screen transitions:
 * - To NotificationsActivity, DownloadActivity, and SettingActivity.
 */


public class PlaylistActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Banner containers looked up in onCreate; updateVisibility dereferences them, so it must not
     * run before they are assigned.
     */
    public View adBannerFirst, adBannerSecond, adBannerThird;
    /**
     * Supplies both the ads-visible flag and the username; created in onCreate before either is
     * read.
     */
    public ApiClient2 profile;

    @Override
    public final int getLayoutResource() {
        return R.layout.act_start;
    }

    /**
     * Only an explicit FALSE hides the banners; TRUE or null shows all three, and
     * Boolean.FALSE.equals avoids unboxing a null.
     */
    public final void updateVisibility() {
        if (Boolean.FALSE.equals(profile.getAdsVisible())) {
            adBannerFirst.setVisibility(View.GONE);
            adBannerSecond.setVisibility(View.GONE);
            adBannerThird.setVisibility(View.GONE);
        } else {
            adBannerFirst.setVisibility(View.VISIBLE);
            adBannerSecond.setVisibility(View.VISIBLE);
            adBannerThird.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // On TV back behaves normally; elsewhere the rate prompt replaces it, so back alone never
        // leaves this screen.
        if (AppUtils.isTv(this)) {
            super.onBackPressed();
        } else {
            DialogHelper.showRatePrompt(PlaylistActivity.this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        String colorHex = AppConstants.colorHex;

        View fragmentContainer = findViewById(R.id.fragment_container);
        fragmentContainer.setBackgroundResource(AppUtils.getBackgroundResource(this));

        profile = new ApiClient2(this);

        final ImageView people = (ImageView) findViewById(R.id.img_actSt_peoplesIcon);
        // Offline always uses one icon; online checks TV, then tablet, then phone, and if none
        // match the layout's own image stays.
        if (DeviceType.isOnline(this)) {
            if (DeviceType.isTv(this)) {
                people.setImageResource(R.drawable.live_art_tv);
            } else if (DeviceType.isTablet(this)) {
                people.setImageResource(R.drawable.ic_peoples);

            } else if (DeviceType.isPhone(this)) {
                people.setImageResource(R.drawable.ic_people_phone);
            }
        } else {
            people.setImageResource(R.drawable.ic_peoples1);
        }

        try {
            TextView txtDate = findViewById(R.id.txtActStDate);
            // Pattern yields abbreviated weekday, unpadded day, abbreviated month and four-digit
            // year in the default locale; a failure is only logged and leaves the field as laid
            // out.
            SimpleDateFormat df2 = new SimpleDateFormat("EEE, d MMM yyyy");
            String getDate = df2.format(Calendar.getInstance().getTime());
            txtDate.setText(getDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            TextView userName = findViewById(R.id.txt_userTittle);
            // If getUsername returns null, string concatenation shows the word null after the
            // greeting.
            userName.setText(getString(R.string.welcome) + " " + profile.getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.btnActStNotifications).setOnClickListener(this);
        findViewById(R.id.btnActStDownloads).setOnClickListener(this);
        findViewById(R.id.btnPermission).setOnClickListener(this);
        findViewById(R.id.btnActStSetting).setOnClickListener(this);
        findViewById(R.id.btnActStSliders).setOnClickListener(this);
        findViewById(R.id.btnActStApps).setOnClickListener(this);
        findViewById(R.id.btnFavorite).setOnClickListener(this);

        // Gives D-pad navigation a starting focus on TV.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.btnActStSliders).requestFocus();
        }

        adBannerFirst = findViewById(R.id.adBannerFirst);
        adBannerSecond = findViewById(R.id.adBannerSecond);
        adBannerThird = findViewById(R.id.adBannerThird);

        // Runs here because the three banner fields were assigned just above.
        updateVisibility();

        if (!AppUtils.isTv(this)) {
            new AdHelper(PlaylistActivity.this).loadAds();
            // A single interstitial load is requested if any of the five flags is set, however
            // many are set.
            if (AppConstants.firstInterstitialEnabled || AppConstants.secondInterstitialEnabled || AppConstants.thirdInterstitialEnabled || AppConstants.fourthInterstitialEnabled || AppConstants.fifthInterstitialEnabled) {

                Context ctx = getApplicationContext();
                n3.d_2 adRequest = new n3.d_2(new n3.d_2.a_2());
                H3.b_2.b(ctx, AppConstants.interstitialAdUnitId, adRequest,
                        new InterstitialAdHolder.LoadCallback());
            }
            if (AppConstants.bannerAdEnabled) {
                Context ctx = getApplicationContext();
                Bundle extras = new Bundle();
                // request non-personalized ads
                extras.putString("npa", "1");

                n3.d_2 adRequest = new n3.d_2(new n3.d_2.a_2().a(extras));
                z3.a_2.b(ctx, AppConstants.bannerAdUnitId, adRequest, new BannerAdHolder.LoadCallback());

            }
        }

        // Runs on every device, TV included, since it sits outside the ad block.
        PermissionManager.getInstance().requestPermission(false, new PermissionRequest());

        // The Handler binds to the main thread's looper here, so the task runs on the UI thread
        // 600 ms after creation.
        new Handler().postDelayed(new DispatchRunnable(20, this), 600);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnActStNotifications:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
            case R.id.btnActStDownloads:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            case R.id.btnPermission:
                DialogHelper.showPermissionPrompt(PlaylistActivity.this, new ListenerAdapter(15, this));
                break;
            case R.id.btnActStSetting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btnActStSliders:
                // A zero delay still defers the task until after this click handler returns rather
                // than running it inline.
                new Handler().postDelayed(new TaskRunnable(22, this), 0);
                break;
            case R.id.btnFavorite:
                new Handler().postDelayed(new TaskRunnable3(25, this), 0);
                break;
            case R.id.btnActStApps:
                new Handler().postDelayed(new DelayedTask(17, this), 0);
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of back is consumed, so onBackPressed runs once per press and the
        // default handling is skipped.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // Both flags are static and set elsewhere; each is cleared before acting so one change is
        // handled once, and if both are set the banners update before the activity is recreated.
        if (Boolean.TRUE.equals(AppConstants.adVisibilityChanged)) {
            AppConstants.adVisibilityChanged = false;
            updateVisibility();
        }

        if (Boolean.TRUE.equals(AppConstants.needsRecreate)) {
            AppConstants.needsRecreate = false;
            recreate();
        }

        // Called last, after any recreate request has been made.
        super.onResume();
    }
}
