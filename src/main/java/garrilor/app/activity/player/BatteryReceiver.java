package garrilor.app.activity.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import app.platform.AppUtils;

/**
 * Updates the battery icon on every battery-changed broadcast it receives.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    public final ImageView imageView;//Container for battery level icon

    public BatteryReceiver(ImageView imageView) {
        this.imageView = imageView;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // Missing extras come through as -1, so AppUtils.getBatteryIcon has to handle -1 for
        // status, level and scale.
        final int status = intent.getIntExtra("status", -1);//retrieve the current charging status
        final int level = intent.getIntExtra("level", -1);//Retrieve the battery level
        final int scale = intent.getIntExtra("scale", -1);//Retrieve the maximum battery level
        this.imageView.setImageResource(AppUtils.getBatteryIcon(status, level, scale));//Assign a battery status icon
    }
}
