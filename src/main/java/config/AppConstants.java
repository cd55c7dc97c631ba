package config;

import java.util.ArrayList;

import app.model.Episode;
import app.model.InfoItem;
import app.model.PosterItem2;
import app.platform.BaseUrlProvider;
import model.AccountItem;
import model.Channel;

/**
 * The app's shared values: login types (stored under "login_type"), preference keys, the one-shot
 * flags screens leave for each other, the lists and positions screens hand to the players, and the
 * panel addresses, which follow BaseUrlProvider's setting.
 */
public final class AppConstants {

    // Login types: the value of "login_type" (ApiClient2.getMode) after each kind of sign-in.
    public static final String LOGIN_XUI = "xui", LOGIN_STREAM = "stream", LOGIN_PLAYLIST = "playlist";
    public static final String LOGIN_DEVICE_ID = "device_id";
    public static final String singleUrlMode = "single";
    public static final String loginTypeLocal = "local";
    public static final String LOGIN_TYPE_DEFAULT = "";

    // Server type of an Xtream login (ApiClient2 "output_mode"); "" when there is none (playlist, single URL).
    public static final String TYPE_XUI = "xui", TYPE_M3U = "m3u";
    public static final String DEFAULT_VALUE = "";

    // Preference keys of the live, movie and series sections: when each was last loaded.
    public static final String TV_KEY = "date_tv", MOVIE_KEY = "date_movies", SERIES_KEY = "date_series";
    public static final String LAST_UPDATE_KEY = "update_date", DEFAULT_TAG = "garrilor", colorHex = "#000000";

    /** "1" when the launcher has just refreshed a section; the home shows it and sets "0". */
    public static String tvLoadFlag = "0", movieLoadFlag = "0", seriesLoadFlag = "0";
    /** Set by the settings screens; the home refreshes or rebuilds itself once on resume. */
    public static Boolean reloadPending = false, needsRecreate = false, refreshOnResume = false, adVisibilityChanged = false;

    // Hand-offs to the players.
    public static final ArrayList<Channel> channelList = new ArrayList<>(), radioStreams = new ArrayList<>();
    public static int channelIndex, radioPosition;
    public static final ArrayList<Episode> episodeList = new ArrayList<>();
    public static int episodePosition;

    public static final ArrayList<InfoItem> notifications = new ArrayList<>();
    public static int notificationIndex;
    public static final ArrayList<PosterItem2> posterItems = new ArrayList<>();
    public static final ArrayList<AccountItem> blacklist = new ArrayList<>();
    public static String dns = "";

    // Upgrade state, as the panel reports it.
    public static Boolean upgradeAvailable = false;
    public static int upgradeLevel;
    public static String UPDATE_MESSAGE;

    // Ads: the app carries no ad network, so every slot stays off.
    public static String adNetwork = "admob", adUnit = "", BANNER_KEY = "", interstitialAdUnitId = "", bannerAdUnitId = "",
            interstitialAdUnit = "", bannerAdUnit = "", INTERSTITIAL_AD_ID = "", BANNER_AD_ID = "",
            INTERSTITIAL_AD_UNIT = "", BANNER_AD_UNIT = "";
    public static boolean interstitialOnLaunch, interstitialOnLive, interstitialOnMovies, interstitialOnSeries,
            interstitialOnPlayer, bannerAdsEnabled, adInterstitialEnabled, adRewardedEnabled, adNativeEnabled,
            adBannerEnabled, adAppOpenEnabled, npaAdsEnabled, INTERSTITIAL_LIVE, INTERSTITIAL_MOVIES,
            INTERSTITIAL_SERIES, INTERSTITIAL_CATCH_UP, INTERSTITIAL_RADIO, BANNER_FLAG, AD_ENABLED_1, AD_ENABLED_2,
            AD_ENABLED_3, AD_ENABLED_4, AD_ENABLED_5, NPA_ENABLED, AD_FLAG_1, AD_FLAG_2, AD_FLAG_3, AD_FLAG_4,
            AD_FLAG_5, firstInterstitialEnabled, secondInterstitialEnabled, thirdInterstitialEnabled,
            fourthInterstitialEnabled, fifthInterstitialEnabled, bannerAdEnabled;

    // Players' sleep timers: off unless the panel turns them on.
    public static boolean sleepTimerEnabled, timerEnabled;
    public static int sleepTimerMinutes = 60, timeoutMinutes = 60;
    public static Boolean liveTimerOption = false, localTimerOption = false, singleUrlTimerOption = false,
            episodesTimerOption = false, movieTimerOption = false;

    // Panel addresses (device list, registration, posters, update, promo), under BaseUrlProvider's base.
    public static String apiUrl, PLAYER_LIST_URL, posterUrl, UPDATE_URL, promoImageUrl, promoLinkUrl;

    static {
        setBaseUrl(BaseUrlProvider.getBaseUrl());
    }

    public static void setBaseUrl(String base) {
        apiUrl = base + "api.php";
        PLAYER_LIST_URL = apiUrl;
        posterUrl = apiUrl;
        UPDATE_URL = base + "update.apk";
        promoImageUrl = base + "promo.png";
        promoLinkUrl = base;
    }
}
