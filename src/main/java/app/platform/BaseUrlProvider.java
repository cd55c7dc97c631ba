package app.platform;

import android.content.Context;

import config.AppConstants;

/**
 * The base address of the app's panel and web pages: the preference "panel_url" (file
 * streambox_sph), by default this machine.
 */
public final class BaseUrlProvider {

    private static String baseUrl = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** Reads the setting; the app calls it at start, before any panel request. */
    public static void load(Context context) {
        String url = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getString("panel_url", baseUrl);
        baseUrl = url.endsWith("/") ? url : url + "/";
        AppConstants.setBaseUrl(baseUrl);
    }
}
