package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import androidx.nemosofts.theme.ThemeEngine;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AppConstants;
import device.DeviceType;
import garrilor.app.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The app's static helpers: HTTP, navigation, device checks, formatting and player set-up. */
public final class AppUtils {

    public static final Locale locale = Locale.US;
    /** Playlist files the M3U file picker offers. */
    public static final String[] audioMimeTypes = {"audio/x-mpegurl", "audio/mpegurl", "application/x-mpegurl", "application/vnd.apple.mpegurl"};
    /** The homes of the themes, by the preference "is_theme"; 6 is the snowfall theme. */
    private static final String[] THEME_HOMES = {"BlackPantherActivity", "GlossyActivity", "OneUIActivity", "VUIActivity",
            "MovieUIActivity", "HalloweenUIActivity", "ChristmasUIActivity"};
    private static final String[] LOCKED_WORDS = {"adult", "xxx", "18+", "+18"};
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    // HTTP: each call returns the response text, or "" when the server cannot be reached.

    public static String request(String url, RequestBody body) {
        return execute(new Request.Builder().url(url).post(body).build());
    }

    /** An action of the Xtream API of the server at serverUrl ("…/"). */
    public static String fetchEpg(String serverUrl, RequestBody body) {
        return request(serverUrl + "player_api.php", body);
    }

    public static String getRequest(String url) {
        return execute(new Request.Builder().url(url).build());
    }

    /** A movie's cast from the movie database, which lives under the panel's base address. */
    public static String getJson(String movieId, String apiKey) {
        return getRequest(BaseUrlProvider.getBaseUrl() + "3/movie/" + movieId + "/credits?api_key=" + apiKey);
    }

    private static String execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The panel's request format: the JSON text, Base64. */
    public static String encodePayload(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    // Navigation.

    /** The home of the signed-in kind of login: single URL, playlist, or the theme's home. */
    private static String homeActivity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        String mode = prefs.getString("login_type", "");
        if (mode.equals(AppConstants.singleUrlMode)) {
            return "SingleStreamActivity";
        }
        if (mode.equals(AppConstants.LOGIN_PLAYLIST)) {
            return "PlaylistActivity";
        }
        int theme = prefs.getInt("is_theme", 0);
        return THEME_HOMES[theme >= 0 && theme < THEME_HOMES.length ? theme : 0];
    }

    /** Opens the home, over an existing one if it is in the task, and closes this screen. */
    public static void goHome(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "garrilor.app.activity.ui." + homeActivity(activity));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The choice of login types, when no automatic login follows. */
    public static void openLogin(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "garrilor.app.activity.SelectPlayerActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }

    // Device.

    public static boolean isTv(Context context) {
        return DeviceType.isTv(context);
    }

    public static boolean isTablet(Context context) {
        return DeviceType.isTablet(context);
    }

    /** TV or tablet: more columns, no back arrow. */
    public static boolean isLargeScreen(Context context) {
        return DeviceType.isLargeScreen(context);
    }

    /** The layout direction is right-to-left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The width in pixels of one of columns equal columns across the screen. */
    public static int getColumnWidth(Context context, int columns) {
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    // Theme.

    /** The screens' background: fixed for themes 2 and 3, else the theme page (ThemeEngine). */
    public static int getBackgroundResource(Context context) {
        int theme = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getInt("is_theme", 0);
        if (theme == 2) {
            return R.drawable.bg_retro;
        }
        if (theme == 3) {
            return R.drawable.bg_od_old;
        }
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return R.drawable.bg_classic;
            case 2:
                return R.drawable.bg_od;
            case 3:
                return R.drawable.bg_maro;
            default:
                return R.drawable.bg;
        }
    }

    // Parental lock: categories with adult names ask for the PIN.

    public static boolean requiresPin(String categoryName) {
        String name = categoryName == null ? "" : categoryName.toLowerCase(Locale.ROOT);
        for (String word : LOCKED_WORDS) {
            if (name.contains(word)) {
                return true;
            }
        }
        return false;
    }

    // Text.

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty() || text.equals("null");
    }

    /** A field error in white, readable on the dark screens. */
    public static CharSequence formatError(String message) {
        SpannableString text = new SpannableString(message);
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** A stored time in milliseconds as "dd-MM-yyyy HH:mm"; "" stays "". */
    public static String formatDate(String millis) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm", locale).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis == null ? "" : millis;
        }
    }

    /** The account's expiry (Unix seconds); "0" or none means it does not expire. */
    public static String formatExpiry(String seconds) {
        if (isNullOrEmpty(seconds) || seconds.equals("0")) {
            return "Unlimited";
        }
        try {
            return new SimpleDateFormat("dd-MM-yyyy", locale).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** A programme's start or end (Unix seconds) as a clock time. */
    public static String formatTime(String seconds, Boolean is24Hour) {
        if (isNullOrEmpty(seconds)) {
            return "";
        }
        try {
            return new SimpleDateFormat(Boolean.TRUE.equals(is24Hour) ? "HH:mm" : "hh:mm a", locale).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** An episode's duration "HH:MM:SS" as "1h 5m" or "45m". */
    public static String formatDuration(String duration) {
        String[] parts = duration.split(":");
        if (parts.length < 2) {
            return duration;
        }
        int hours = parts.length > 2 ? Integer.parseInt(parts[0]) : 0;
        int minutes = Integer.parseInt(parts[parts.length > 2 ? 1 : 0]);
        return hours > 0 ? formatRuntime(hours, minutes) : minutes + "m";
    }

    public static String formatRuntime(int hours, int minutes) {
        return hours + "h " + minutes + "m";
    }

    public static String formatCount(int count) {
        return NumberFormat.getIntegerInstance(locale).format(count);
    }

    public static String formatSize(long bytes) {
        return String.format(locale, "%.1f MB", bytes / (1024f * 1024f));
    }

    public static String formatQuality(int height) {
        if (height >= 2160) {
            return "4K";
        }
        if (height >= 1080) {
            return "Full HD";
        }
        return height >= 720 ? "HD" : "SD";
    }

    /** A container extension as the file extension of a download: "mkv" → ".mkv". */
    public static String convertExtension(String extension) {
        if (isNullOrEmpty(extension)) {
            return ".mp4";
        }
        return extension.startsWith(".") ? extension : "." + extension;
    }

    /** The video id of a YouTube address, or the text itself when it is one already. */
    public static String extractYoutubeId(String url) {
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{11})").matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    /** A rating out of 10 as up to five filled stars. */
    public static void setRatingStars(String rating, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        double value;
        try {
            value = Double.parseDouble(rating);
        } catch (Exception e) {
            value = 0;
        }
        long filled = Math.round(value / 2);
        ImageView[] stars = {star1, star2, star3, star4, star5};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < filled ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    // Players.

    /** Live streams: MPEG-TS that starts between key frames still plays. */
    public static DefaultExtractorsFactory createAllocator() {
        return new DefaultExtractorsFactory().setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES);
    }

    /** The player was built with the factory's renderers; nothing more needs linking. */
    public static void attachPlayer(RenderersFactory renderersFactory, ExoPlayer player) {
    }

    /** Subtitles a third larger on TVs and large screens. */
    public static float scaleFor(float fontScale, boolean large) {
        return large ? fontScale * 1.33f : fontScale;
    }

    /** The subtitle size as a fraction of the video height. */
    public static float fontSizeFor(Context context, float fontScale) {
        return SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * fontScale;
    }

    /** The music stream's volume, or its maximum. */
    public static int getVolume(Context context, boolean max, AudioManager audioManager) {
        return max ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static boolean isMuted(AudioManager audioManager) {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    /** Shows text over the video for a moment, as the volume overlay does. */
    public static void showOverlay(PlayerView playerView, String text) {
        playerView.setCustomErrorMessage(text);
        playerView.postDelayed(() -> playerView.setCustomErrorMessage(null), 800L);
    }

    /** The battery icon: charging, low (15 % or less), or none when neither. */
    public static int getBatteryIcon(int status, int level, int scale) {
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return android.R.drawable.ic_lock_idle_charging;
        }
        return scale > 0 && level >= 0 && level * 100 / scale <= 15 ? android.R.drawable.ic_lock_idle_low_battery : 0;
    }
}
