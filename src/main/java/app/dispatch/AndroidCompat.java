/*
 * Static, stateless wrappers, each forwarding to exactly one platform or library call: clearing a
 * bitmap decode option, clearing a DOS read-only attribute, building a thread-local, looking up a
 * notification channel by a fixed id, registering broadcast receivers with an export flag, and
 * setting a configuration's color mode.
 */
package app.dispatch;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.file.attribute.DosFileAttributeView;

import broadcast.StatusReceiver;
import threads.InitialValueSupplier;
import watch.ChangeReceiver;

public final class AndroidCompat {

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearReadOnly(DosFileAttributeView dosFileAttributeView) throws IOException {
        dosFileAttributeView.setReadOnly(false);
    }

    public static void createThreadLocal(InitialValueSupplier supplier) {
        ThreadLocal.withInitial(supplier);
    }

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * Flag 2 is Context.RECEIVER_EXPORTED, letting other apps send to the receiver;
     * registerReceiverCompat passes it too, while the other registration methods pass 4,
     * Context.RECEIVER_NOT_EXPORTED.
     */
    public static void registerActivityReceiver(Activity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        activity.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    /**
     * With a null receiver nothing is registered; the call only returns the current sticky
     * broadcast matching the filter, or null when there is none.
     */
    public static Intent registerExportedReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static void registerReceiverCompat(Context context, ReceiverRegistry.Receiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void registerReceiverNotExported(Context context, StatusReceiver statusReceiver, IntentFilter intentFilter) {
        context.registerReceiver(statusReceiver, intentFilter, 4);
    }

    public static void registerReceiverSystem(Context context, ChangeReceiver changeReceiver, IntentFilter intentFilter) {
        context.registerReceiver(changeReceiver, intentFilter, 4);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
