/*
 * Receives battery broadcasts and updates one ImageView with the drawable that
 * AppUtils.getBatteryIcon returns for the status, level and scale extras.
 */
package garrilor.app.activity.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import app.platform.AppUtils;

final class BatteryReceiver2 extends BroadcastReceiver {
    /**
     * The icon to update, set once in the constructor and never replaced.
     */
    public final ImageView view;

    public BatteryReceiver2(ImageView iconView) {
        view = iconView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra arrives as -1. The icon choice is left to getBatteryIcon.
        int status = intent.getIntExtra("status", -1);
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        view.setImageResource(AppUtils.getBatteryIcon(status, level, scale));
    }
}
