/*
 * Sets the given image view to the battery icon that AppUtils.getBatteryIcon picks from each
 * battery broadcast's status, level and scale extras.
 */
package garrilor.app.activity.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

import app.platform.AppUtils;

/**
 * represent a battery receiver
 */
final class BatteryReceiver3 extends BroadcastReceiver {
    public final ImageView batteryIcon;

    public BatteryReceiver3(ImageView batteryIcon) {
        this.batteryIcon = batteryIcon;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // the charging status of the battery
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // get the battery level
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // The level only has meaning relative to the scale, so both are read; any extra the intent
        // lacks arrives as -1 and is passed on unchanged.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        batteryIcon.setImageResource(AppUtils.getBatteryIcon(status, level, scale));
    }
}
