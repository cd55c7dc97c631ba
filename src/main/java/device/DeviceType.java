package device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Whether the device is online, and what kind of device it is (TV, tablet or phone). Screens call
 * the online check under several names.
 */
public final class DeviceType {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True while a VPN carries the device's traffic (the launcher's VPN gate). */
    public static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** True when the system's developer options are on (the launcher's developer gate). */
    public static boolean isDeveloperMode(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isTv(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isRecognized(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isTelevision(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature("android.software.leanback");
    }

    public static boolean isTablet(Context context) {
        return !isTelevision(context) && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPhone(Context context) {
        return !isTelevision(context) && !isTablet(context);
    }

    public static boolean isLargeScreen(Context context) {
        return !isPhone(context);
    }

    public static boolean isAndroidTv(Context context) {
        return isTelevision(context);
    }

    public static boolean isTvModelA(Context context) {
        return isTelevision(context);
    }

    public static boolean isTypeOne(Context context) {
        return isTelevision(context);
    }

    public static boolean isLgDevice(Context context) {
        return isTelevision(context);
    }

    public static boolean isTvModelB(Context context) {
        return isTablet(context);
    }

    public static boolean isTypeTwo(Context context) {
        return isTablet(context);
    }

    public static boolean isTvModelC(Context context) {
        return isPhone(context);
    }

    public static boolean isTypeThree(Context context) {
        return isPhone(context);
    }

    public static boolean isHighDensity(Context context) {
        return isPhone(context);
    }
}
