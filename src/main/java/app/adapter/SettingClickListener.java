/*
 * Handles a tap on one settings row by finding that row's title and comparing it, in order, with a
 * chain of string resources. Each match starts an activity, opens a system settings page, runs a
 * background task or shows a dialog. The first match wins, and a title that matches nothing does
 * nothing. The activity is reached through adapter.listener.target, which must be a
 * SettingActivity.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.catchup.BackgroundTask;
import app.dialogs.DialogLauncher;
import app.dialogs.SearchDialogController;
import model.SettingItem;

import garrilor.app.activity.AboutUsActivity;
import garrilor.app.activity.NetworkSpeedActivity;
import garrilor.app.activity.NotificationsActivity;
import garrilor.app.activity.ProfileActivity;
import garrilor.app.activity.setting.SettingActivity;
import garrilor.app.activity.setting.SettingAutomationActivity;
import garrilor.app.activity.setting.SettingFormatActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.setting.SettingMultiScreenActivity;
import garrilor.app.activity.setting.SettingTimeFormatActivity;
import garrilor.app.activity.setting.SettingUIActivity;

public final class SettingClickListener implements View.OnClickListener {

    /**
     * An index into the activity's settingItems, fixed when the listener is created.
     */
    public final int position;
    public final SettingAdapter adapter;

    public SettingClickListener(SettingAdapter adapter, SettingItem settingItem, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SettingActivity activity = (SettingActivity) adapter.listener.target;
        // The title is taken from the activity's list rather than from the adapter, so both lists
        // must keep the same order.
        String tvTitle = activity.settingItems.get(position).title;
        // A row with a null title ignores the tap.
        if (tvTitle != null) {
            // Titles are compared with the app's current resource strings, so rows must be built
            // from those same resources to match.
            if (tvTitle.equals(activity.getResources().getString(2131886589))) {
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            } else if (tvTitle.equals(activity.getResources().getString(2131886547))) {
                activity.startActivity(new Intent(activity, SettingFormatActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886474))) {
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886502))) {
                // startActivity throws if no activity can handle the intent, and here that
                // exception is caught and logged.
                try {
                    Intent intent = new Intent();
                    // On API 26 and above, the app's own notification page is opened with the
                    // package name as an extra; on older versions, the app details page is opened
                    // through a package: URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    } else {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    }
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tvTitle.equals(activity.getResources().getString(2131886166))) {
                // The exact string "0 MB" skips the task; any other text, even an equal size
                // written differently, starts it.
                if (!activity.cacheSizeText.equals("0 MB")) {
                    // The task is started with the value 1, the activity and an empty argument
                    // array.
                    new BackgroundTask(1, activity).execute(new String[0]);
                }
            } else if (tvTitle.equals(activity.getResources().getString(2131886118))) {
                // The action here is only the construction of a DialogLauncher with the activity.
                new DialogLauncher(activity);
            } else if (tvTitle.equals(activity.getResources().getString(2131886503))) {
                activity.startActivity(new Intent(activity, ProfileActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886544))) {
                activity.startActivity(new Intent(activity, NetworkSpeedActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886465))) {
                activity.startActivity(new Intent(activity, SettingMultiScreenActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886130))) {
                activity.startActivity(new Intent(activity, SettingAutomationActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886564))) {
                activity.startActivity(new Intent(activity, SettingTimeFormatActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886316))){
                SearchDialogController searchDialogController = new SearchDialogController(activity);
                // The dialog title comes from the same string resource that matched the row.
                String title = activity.getString(2131886316);
                searchDialogController.show(title);
            } else if (tvTitle.equals(activity.getResources().getString(2131886321))) {
                activity.startActivity(new Intent(activity, SettingGeneralActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886570))) {
                activity.startActivity(new Intent(activity, SettingUIActivity.class));
            } else if (tvTitle.equals(activity.getResources().getString(2131886111))){
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
            }
        }
    }

}
