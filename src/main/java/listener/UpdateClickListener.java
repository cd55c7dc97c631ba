/*
 * A click listener with two modes. Mode 0 saves three auto-update checkboxes, for live, movies and
 * series, and posts a delayed DelayedTask. Any other mode starts an app update: it disables two
 * views and sets a message resource, then either rejects a non-http link, sends the user to the
 * install-unknown-apps permission screen, or runs a BackgroundTask on UpdateInstaller's executor.
 * The fields are typed as KeyEvent.Callback and TextView and are cast in each branch, so they hold
 * checkboxes in mode 0 and a button and a DialogActivity otherwise.
 */
package listener;

import tasks.BackgroundTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.internal.ads.xd;

import java.util.concurrent.ExecutorService;

import app.api.ApiClient2;
import tasks.DelayedTask;
import app.platform.UpdateInstaller;

import config.AppConstants;

import garrilor.app.activity.DialogActivity;
import garrilor.app.activity.setting.SettingAutomationActivity;

public final class UpdateClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * This is the SettingAutomationActivity in mode 0 and the update button TextView in the other
     * mode.
     */
    public final KeyEvent.Callback host;

    /**
     * This is the movies checkbox in mode 0; in the other mode it is the TextView that receives
     * the message resource.
     */
    public final TextView messageView;

    /**
     * This is the series checkbox in mode 0 and the DialogActivity in the other mode.
     */
    public final KeyEvent.Callback dialogHost;

    /**
     * This is the live checkbox in mode 0; in the other mode it is disabled along with the button.
     */
    public final TextView statusView;

    /**
     * The parameter order differs from the field order: statusView comes second and message third,
     * so callers must keep that order.
     */
    public UpdateClickListener(KeyEvent.Callback host, TextView statusView, TextView message, KeyEvent.Callback dialogHost, int mode) {
        this.mode = mode;
        this.host = host;
        this.statusView = statusView;
        this.messageView = message;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback dialogHost = this.dialogHost;
        TextView messageView = this.messageView;
       TextView statusView = this.statusView;
        KeyEvent.Callback host = this.host;
        switch (mode) {
            case 0: {
                int i = SettingAutomationActivity.DEFAULT_INT;
                SettingAutomationActivity activity = (SettingAutomationActivity) host;
                // 8 is View.GONE and 0 is View.VISIBLE; here the swap happens before the writes,
                // not after them as in the other settings listeners.
                activity.findViewById(2131362752).setVisibility(8);
                activity.findViewById(2131362463).setVisibility(0);
                ApiClient2 apiClient2 = activity.settingsStore;
                boolean isChecked = ((CheckBox) statusView).isChecked();
                SharedPreferences.Editor edit = apiClient2.editor;
                edit.putBoolean("auto_update_live", isChecked);
                edit.apply();
                ApiClient2 apiClient22 = activity.settingsStore;
                boolean isChecked2 = ((CheckBox) messageView).isChecked();
                SharedPreferences.Editor edit2 = apiClient22.editor;
                edit2.putBoolean("auto_update_movies", isChecked2);
                edit2.apply();
                ApiClient2 apiClient23 = activity.settingsStore;
                boolean isChecked3 = ((CheckBox) dialogHost).isChecked();
                SharedPreferences.Editor edit3 = apiClient23.editor;
                edit3.putBoolean("auto_update_series", isChecked3);
                edit3.apply();
                // The task runs 500 ms later on the clicking thread's looper, by which time all
                // three writes have been applied in memory.
                new Handler().postDelayed(new DelayedTask(9, activity), 500);
                return;
            }
            default: {
                TextView updateButton = (TextView) host;
                // Both views are disabled before any check runs, and nothing in this method
                // enables them again, even on the two early exits.
                updateButton.setEnabled(false);
                statusView.setEnabled(false);
                messageView.setText(2131886573);

                String url = AppConstants.UPDATE_URL;
                DialogActivity activity = (DialogActivity) dialogHost;

                // The xd fields are filled with the message view, the activity, the button and the
                // status view; the same object is handed the error strings below or passed to
                // BackgroundTask.
                xd callback = new xd(0);
                callback.y = messageView;
                callback.z = activity;
                callback.x = updateButton;
                callback.A = statusView;

                ExecutorService executor = UpdateInstaller.installExecutor;

                // Link inválido
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    callback.a("O link da atualização não é um endereço http.");
                }

                // Android 8.0+: antes precisa da autorização "Instalar apps desconhecidos"
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !activity.getPackageManager().canRequestPackageInstalls()) {
                    // This step runs only on API 26 and up, where installing an APK needs the
                    // per-app unknown-sources permission. The method stops after opening that
                    // screen, so the user has to tap update again once the permission is granted.
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    activity.startActivity(
                            new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri));
                    callback.a("Permita a instalação de apps para este aplicativo e toque em atualizar de novo.");
                }

                // Executa a atualização em segundo plano
                else {
                    // The download is handed to UpdateInstaller.installExecutor with the activity,
                    // URL and callback, rather than run inside this click handler.
                    BackgroundTask downloadTask = new BackgroundTask(activity, url, callback, 3);
                    UpdateInstaller.installExecutor.execute(downloadTask);
                }
            }
        }
    }
}
