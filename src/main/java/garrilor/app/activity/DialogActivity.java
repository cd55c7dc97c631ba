/*
 * Decides what this locked-landscape, full-screen activity does when it opens, based on the "from"
 * string extra of its launching Intent. For "maintenance", "vpn", "developer" and "upgrade",
 * onCreate builds a Dialog from one shared layout, stores it in the static DialogHelper.dialog,
 * attaches click listeners and shows it. Any other value goes to checkLoginAndNavigate, which
 * reads saved login settings and then either schedules a task two seconds later or calls
 * AppUtils.goHome at once. A back-key press closes the activity whichever path was taken.
 */
package garrilor.app.activity;

import config.AppConstants;
import app.dialog.CipherTaskHandler;
import app.dialogs.ActionClickListener;
import app.dialogs.DialogHelper;
import app.dialogs.SecondaryActionClickListener;
import C1.Z0_2;
import app.dispatch.RecyclerViewUtils;
import app.dispatch.TaskRunnable;
import app.dispatch.TaskRunnable3;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import listener.UpdateClickListener;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener2;
import app.ui.click.MultiActionClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import garrilor.app.R;

/**
 * The four dialog branches differ only in icon, texts and click listeners. Window setup,
 * transparent background, animation, show and layout sizing repeat in the same order in each.
 */
public class DialogActivity extends BaseActivity {

    /**
     * Passed as the getSharedPreferences mode. 0 is Context.MODE_PRIVATE, so the preference file
     * belongs to this app alone.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Opens the player selection screen on top of a cleared task stack and closes this activity.
     */
    public static void openSelectPlayer(DialogActivity activity) {
        Intent intent = new Intent(activity, SelectPlayerActivity.class);
        // With CLEAR_TOP, if a SelectPlayerActivity is already on the back stack, the activities
        // above it are removed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        // finish runs after startActivity, so this screen leaves the stack and pressing back on
        // player selection does not return here.
        activity.finish();
    }

    @Override // app.handlers.BaseActivity
    public final int getLayoutResource() {
        return R.layout.activity_dialog;
    }

    /**
     * Reads the login type from SharedPreferences and routes to the appropriate screen.
     */
    public final void checkLoginAndNavigate() {
        // The handler is built with this activity as its argument, and the reference is not kept.
        new CipherTaskHandler(this);
        // "streambox_sph" is the preference file from which login_type, first_open and autologin
        // are read below.
        SharedPreferences prefs = getSharedPreferences("streambox_sph", DEFAULT_STATE);
        prefs.edit();

        // The branches are tested in order, and login_type is read afresh in each with
        // AppConstants.LOGIN_TYPE_DEFAULT when the key is absent. Single-URL mode schedules
        // TaskRunnable with code 11. Any type other than XUI or stream schedules TaskRunnable3
        // with code 14.
        if (prefs.getString("login_type", AppConstants.LOGIN_TYPE_DEFAULT).equals(AppConstants.singleUrlMode)) {
            // A Handler created without a Looper binds to the calling thread's Looper. Called from
            // onCreate, that is the main thread, so the runnable runs on the UI thread after 2000
            // ms.
            new Handler().postDelayed(new TaskRunnable(11, this), 2000L);
        } else if (!prefs.getString("login_type", AppConstants.LOGIN_TYPE_DEFAULT).equals(AppConstants.LOGIN_XUI) && !prefs.getString("login_type", AppConstants.LOGIN_TYPE_DEFAULT).equals(AppConstants.LOGIN_STREAM)) {
            new Handler().postDelayed(new TaskRunnable3(14, this), 2000L);
        } else if (Boolean.TRUE.equals(prefs.getBoolean("first_open", true))) {
            // Reached only for XUI or stream logins. first_open defaults to true, so a device that
            // never stored the flag also takes this delayed path.
            new Handler().postDelayed(new TaskRunnable3(14, this), 2000L);
        } else if (Boolean.FALSE.equals(prefs.getBoolean("autologin", false))) {
            // autologin defaults to false, so unless true was stored, the same delayed
            // TaskRunnable3 path runs.
            new Handler().postDelayed(new TaskRunnable3(14, this), 2000L);
        } else {
            // Only an XUI or stream login with first_open stored as false and autologin stored as
            // true reaches this line, and it navigates immediately with no delay. For example, XUI
            // with first_open=false and autologin=true goes home now, while the same settings with
            // autologin=false wait 2000 ms for TaskRunnable3.
            AppUtils.goHome(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the screen is fixed to landscape.
        setRequestedOrientation(0);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        // AppUtils picks the background drawable at runtime and it is applied to the root view
        // R.id.Alllog, which must exist in activity_dialog.
        findViewById(R.id.Alllog).setBackgroundResource(AppUtils.getBackgroundResource(this));
        final String stringExtra = getIntent().getStringExtra("from");
        // A launch Intent without a "from" extra throws NullPointerException here, before any
        // dialog or navigation, so every caller must put the extra.
        Objects.requireNonNull(stringExtra);
        // Any value other than the four listed names goes to the default branch and the
        // login-based routing.
        switch (stringExtra) {
            case "maintenance": {
                if (DialogHelper.dialog != null) {
                    DialogHelper.dialog = null;
                }
                // The new Dialog is kept in the static DialogHelper.dialog, so it outlives this
                // method and other code reading that field sees this instance.
                DialogHelper.dialog = new Dialog(this);
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView, or Android throws an AndroidRuntimeException.
                DialogHelper.dialog.requestWindowFeature(1);
                DialogHelper.dialog.setContentView(R.layout.activity_dialogbox_url);
                ((ImageView) DialogHelper.dialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.ic_warning);
                ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_title)).setText(R.string.dialog_maintenance_text);
                ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_text)).setText(R.string.dialog_maintenance_subtext);
                // The update-button label and download icon are made visible explicitly, so each
                // branch shows them with its own text and image.
                TextView dialogui = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_updatebutton);
                dialogui.setVisibility(View.VISIBLE);
                dialogui.setText(R.string.store_proceed);
                ImageView dialogurl = (ImageView) DialogHelper.dialog.findViewById(R.id.dialog_download_icon);
                dialogurl.setVisibility(View.VISIBLE);
                dialogurl.setImageResource(R.drawable.ic_play_url);
                // Both buttons get listeners built with this activity and index 0. The developer
                // branch uses the same two listener classes with index 1, so the index is what
                // separates the two dialogs' button actions.
                DialogHelper.dialog.findViewById(R.id.dialog_ok).setOnClickListener(new ActionClickListener(this, 0));
                TextView ok = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_cancel);
                ok.setText(R.string.dialog_ok);
                ok.setOnClickListener(new SecondaryActionClickListener(this, 0));
                // The update view and OK spinner are hidden here. Only the upgrade branch keeps
                // dialog_update visible and gives it a listener.
                DialogHelper.dialog.findViewById(R.id.dialog_update).setVisibility(View.GONE);
                DialogHelper.dialog.findViewById(R.id.dialog_okspinner).setVisibility(View.GONE);
                RecyclerViewUtils.setBackgroundResource(DialogHelper.dialog, android.R.color.transparent);
                // windowAnimations is set on the window's attributes before show, so the
                // DialogAnimation style applies when the dialog appears.
                WindowManager.LayoutParams lp = DialogHelper.dialog.getWindow().getAttributes();
                lp.windowAnimations = R.style.DialogAnimation;
                DialogHelper.dialog.show();
                Window win = DialogHelper.dialog.getWindow();
                if (win != null) {
                    WindowUtils.enterFullscreenWindow(win);
                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. The size is set
                    // after show and after the window's full-screen flags are applied.
                    win.setLayout(-1, -2);
                    return;
                }
                return;
            }
            // Built the same way as maintenance, but with VPN texts, a step icon, and listener
            // classes that take integer codes 21 and 20 plus this activity.
            case "vpn": {
                if (DialogHelper.dialog != null) {
                    DialogHelper.dialog = null;
                }
                DialogHelper.dialog = new Dialog(this);
                DialogHelper.dialog.requestWindowFeature(1);
                DialogHelper.dialog.setContentView(R.layout.activity_dialogbox_url);
                ((ImageView) DialogHelper.dialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.ic_warning);
                ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_title)).setText(R.string.error_vpn);
                ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_text)).setText(R.string.error_vpn_subtext);
                TextView ctvpn = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_updatebutton);
                ctvpn.setVisibility(View.VISIBLE);
                ctvpn.setText(R.string.error_vpn);
                ImageView vpnurl = (ImageView) DialogHelper.dialog.findViewById(R.id.dialog_download_icon);
                vpnurl.setVisibility(View.VISIBLE);
                vpnurl.setImageResource(R.drawable.ic_step);
                // Here the OK button and the cancel-labelled view use two different listener
                // classes with separate codes, unlike the maintenance and developer branches.
                DialogHelper.dialog.findViewById(R.id.dialog_ok).setOnClickListener(
                        new MultiActionClickListener(21, this));
                TextView ok = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_cancel);
                ok.setText(R.string.dialog_ok);
                ok.setOnClickListener(
                        new ActivityClickHandler(20, this));
                DialogHelper.dialog.findViewById(R.id.dialog_update).setVisibility(View.GONE);
                DialogHelper.dialog.findViewById(R.id.dialog_okspinner).setVisibility(View.GONE);
                RecyclerViewUtils.setBackgroundResource(DialogHelper.dialog, android.R.color.transparent);
                WindowManager.LayoutParams lp2 = DialogHelper.dialog.getWindow().getAttributes();
                lp2.windowAnimations = R.style.DialogAnimation;
                DialogHelper.dialog.show();
                Window win2 = DialogHelper.dialog.getWindow();
                if (win2 != null) {
                    WindowUtils.enterFullscreenWindow(win2);
                    win2.setLayout(-1, -2);
                    return;
                }
                return;
            }
            // Same layout again with developer texts and a settings icon. The cancel view is
            // relabelled with btn_settings instead of OK.
            case "developer": {
                if (DialogHelper.dialog != null) {
                    DialogHelper.dialog = null;
                }
                DialogHelper.dialog = new Dialog(this);
                DialogHelper.dialog.requestWindowFeature(1);
                DialogHelper.dialog.setContentView(R.layout.activity_dialogbox_url);
                ((ImageView) DialogHelper.dialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.ic_warning);
                ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_title)).setText(R.string.error_developer);
                ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_text)).setText(R.string.error_developer_subtext);
                TextView cdvpn = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_updatebutton);
                cdvpn.setVisibility(View.VISIBLE);
                cdvpn.setText(R.string.error_developer);
                ImageView vpnurl1 = (ImageView) DialogHelper.dialog.findViewById(R.id.dialog_download_icon);
                vpnurl1.setVisibility(View.VISIBLE);
                vpnurl1.setImageResource(R.drawable.ic_settings);
                // Same listener classes as maintenance, but with index 1, so these buttons take
                // the developer-specific action.
                DialogHelper.dialog.findViewById(R.id.dialog_ok).setOnClickListener(new ActionClickListener(this, 1));
                TextView ok2 = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_cancel);
                ok2.setText(R.string.btn_settings);
                ok2.setOnClickListener(new SecondaryActionClickListener(this, 1));
                DialogHelper.dialog.findViewById(R.id.dialog_update).setVisibility(View.GONE);
                DialogHelper.dialog.findViewById(R.id.dialog_okspinner).setVisibility(View.GONE);
                RecyclerViewUtils.setBackgroundResource(DialogHelper.dialog, android.R.color.transparent);
                WindowManager.LayoutParams lp3 = DialogHelper.dialog.getWindow().getAttributes();
                lp3.windowAnimations = R.style.DialogAnimation;
                DialogHelper.dialog.show();
                Window win3 = DialogHelper.dialog.getWindow();
                if (win3 != null) {
                    WindowUtils.enterFullscreenWindow(win3);
                    win3.setLayout(-1, -2);
                    return;
                }
                return;
            }
            case "upgrade": {
                // One Z0_2 is shared by the OK and cancel listeners, so both buttons
                // act through the same callback.
                Z0_2 callback = new Z0_2(11, this);
                if (DialogHelper.dialog != null) {
                    DialogHelper.dialog = null;
                }
                DialogHelper.dialog = new Dialog(this);
                DialogHelper.dialog.requestWindowFeature(1);
                DialogHelper.dialog.setContentView(R.layout.activity_dialogbox_url);
                ImageView dialog_icon = (ImageView) DialogHelper.dialog.findViewById(R.id.dialog_icon);
                dialog_icon.setImageResource(R.drawable.ic_warning);
                TextView dialog_title = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_title);
                dialog_title.setText(R.string.app_version);
                TextView dialog_text = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_text);

                // A null or whitespace-only UPDATE_MESSAGE falls back to the app_version_text
                // resource. For example, "  " trims to empty and shows the default, while "New
                // build" is shown as is.
                if (!(AppConstants.UPDATE_MESSAGE == null)) {
                    if (!(AppConstants.UPDATE_MESSAGE.trim().isEmpty())) {
                        dialog_text.setText(AppConstants.UPDATE_MESSAGE);
                    } else {
                        dialog_text.setText(R.string.app_version_text);
                    }
                } else {
                    dialog_text.setText(R.string.app_version_text);
                }
                TextView dialogui = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_updatebutton);
                dialogui.setVisibility(View.VISIBLE);
                dialogui.setText(R.string.app_version);
                ImageView dialogurl = (ImageView) DialogHelper.dialog.findViewById(R.id.dialog_download_icon);
                dialogurl.setVisibility(View.VISIBLE);
                dialogurl.setImageResource(R.drawable.ic_download);
                // Unlike the other branches, the buttons here receive the shared Z0_2 instance
                // instead of this activity, with codes 16 and 15.
                DialogHelper.dialog.findViewById(R.id.dialog_ok).setOnClickListener(new ActionClickListener2(16, callback));
                TextView Cancel = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_cancel);
                Cancel.setText(R.string.dialog_ok);
                Cancel.setOnClickListener(new ViewClickHandler(15, callback));
                TextView dialog_download = (TextView) DialogHelper.dialog.findViewById(R.id.dialog_update);
                dialog_download.setText(R.string.dialog_update);
                // The update view stays visible in this branch. Its listener receives the update
                // view, the cancel view, the message view, this activity and 1.
                dialog_download.setOnClickListener(new UpdateClickListener(dialog_download, Cancel,
                        dialog_text, this, 1));
                RecyclerViewUtils.setBackgroundResource(DialogHelper.dialog, android.R.color.transparent);
                WindowManager.LayoutParams lp4 = DialogHelper.dialog.getWindow().getAttributes();
                lp4.windowAnimations = R.style.DialogAnimation;
                DialogHelper.dialog.show();
                Window win4 = DialogHelper.dialog.getWindow();
                if (win4 != null) {
                    WindowUtils.enterFullscreenWindow(win4);
                    win4.setLayout(-1, -2);
                    return;
                }
                return;
            }
            default:
                // No dialog is shown on this path; the routing depends only on the stored login
                // settings.
                checkLoginAndNavigate();
                return;
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN and key code 4 is KEYCODE_BACK. A back press closes the
        // activity and returns true so the event is consumed, while other keys go to the base
        // class handling.
        if (keyEvent.getAction() == 0 && i == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
