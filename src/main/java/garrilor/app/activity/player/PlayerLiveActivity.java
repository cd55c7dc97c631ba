/*
 * Runs a full-screen live TV player. onCreate builds one ExoPlayer with track selection tuned to
 * the system caption settings and wires the on-screen controls. loadChannel turns the entry at
 * AppConstants.channelIndex into a media source picked by the stream's inferred content type.
 * nextChannel and previousChannel move that shared index with wrap-around and reload it, while
 * volume keys pressed at the system maximum raise a LoudnessEnhancer gain held in the static
 * boostLevel. A PlaybackListener reacts to buffering, readiness, audio session changes and errors,
 * and the lifecycle callbacks pause or resume through setPlaybackActive before onDestroy releases
 * the receiver, session, player and enhancer.
 */
package garrilor.app.activity.player;

import app.holder.ActivityHolder;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.DatabaseHelper;
import app.dialogs.LivePlayerState;
import app.dialogs.ToastUtils;
import C1.t_2;
import app.dispatch.TaskRunnable4;
import app.dispatch.UtilityDispatcher;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.loader.ShortEpgLoader;
import app.media2.AudioRendererFactory;
import app.media2.TrackSelection;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.player.timers.LiveControlsClickListener;
import app.player.timers.LiveDialogClickListener;
import app.player.timers.LiveTimer;
import app.ui.click.ActionClickListener;
import app.ui.click.BackClickListener;
import app.ui.click.MultiActionClickListener;

import C1.Z0_2;

import config.AppConstants;

import device.DeviceType;

import okhttp3.MultipartBody;

import app.ui.click.ViewClickListener;

import garrilor.app.R;
import garrilor.app.util.player.CustomPlayerView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.MediaSession;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Locale;

/**
 * player, loudnessEnhancer and boostLevel are static, so setPlaybackActive can act without an
 * instance, and a later onCreate replaces whatever player an earlier instance stored.
 */
public class PlayerLiveActivity extends BaseActivity {


    /**
     * Assigned in onCreate and set to null in onDestroy after release; setPlaybackActive and the
     * play/pause key cases check it for null before use.
     */
    public static ExoPlayer player;

    public CustomPlayerView playerView;
    /**
     * retryButton replaces the next and previous buttons after the last failed attempt in
     * onPlayerError, and loadChannel swaps them back when it finds the retry button visible.
     */
    public ImageView playButton, favoriteButton, nextChannelButton, prevChannelButton, retryButton;
    public RelativeLayout epgLayout;
    /**
     * Its click listener is swapped on every click, cycling fill, zoom and fit in that order.
     */
    public LinearLayout resizeModeButton;
    /**
     * Passed as the transfer listener only to factories built with setbandwidth true, so only
     * downloads through dataSourceFactory feed its estimate.
     */
    public DefaultBandwidthMeter bandwidthMeter;


    public TextView epgNowText, epgNextText, channelNameText;
    public ProgressBar loadingIndicator;
    public DefaultDataSourceFactory dataSourceFactory;

    /**
     * Its callback receives 1 for the next channel and 2 for the previous one; onBackPressed
     * dismisses its dialog before anything else.
     */
    public LivePlayerState dialogManager;
    public static LoudnessEnhancer loudnessEnhancer;//Boosts the gain above the maximum stream volume
    public AudioManager audioManager;

    /**
     * Registered only on devices that are not televisions, so on a television it stays null and
     * onDestroy skips the unregister call.
     */
    public BatteryReceiver batteryReceiver;
    /**
     * Derived in onCreate from the configured minutes, for example 30 minutes gives 1,800,000 ms,
     * and handed to the LiveTimer when playback first becomes ready.
     */
    public long sleepTimeoutMillis;
    public PlaybackListener playerListener;
    /**
     * Extra gain steps above the system maximum, kept between 0 and 10; each step adds 200
     * millibels, so a level of 3 asks for a target gain of 600 mB.
     */
    public static int boostLevel;
    /**
     * A MediaSession wrapping the player; it is released before a new one is built in onCreate and
     * again in onDestroy before the player goes.
     */
    public MediaSession adsLoader;
    /**
     * Shared cookie store installed as the process-wide default handler in onCreate.
     */
    public static final CookieManager cookieManager;

    public ApiClient2 settingsStore;
    public ApiClient apiClient;
    public DatabaseHelper favoritesManager;
    /**
     * isTelevision is set in onCreate; backHidesController and controlsLocked are only read here,
     * in onKeyDown.
     */
    public static boolean isTelevision, backHidesController, controlsLocked;
    /**
     * Counts failed attempts: onPlayerError retries while it is below 5, reaching ready sets it to
     * 1, and loadChannel requests the EPG only while it is 0 or 1.
     */
    public int retryCount = 0;
    /**
     * Created at most once, on the first ready state when the timer is enabled and the device is
     * not a television, and cancelled in onDestroy.
     */
    public CountDownTimer sleepTimer;
    /**
     * The three resize listeners are created once and passed around by the resize button, so its
     * state lives in which listener is currently attached.
     */
    public final FullScreenClickListener fullScreenClickListener = new FullScreenClickListener();
    public final ZoomClickListener zoomClickListener = new ZoomClickListener();
    public final FitClickListener fitClickListener = new FitClickListener();

    static {
        // Accepts cookies only from the server that set them.
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * true sets playWhenReady unconditionally, while false clears it only when it is set; the
     * try/catch keeps a failure here from escaping into the lifecycle callbacks that call this.
     */
    public static void setPlaybackActive(final boolean shouldPlay) {
        try {

        if (player != null) {
            if (shouldPlay) {
                player.setPlayWhenReady(true);
                player.getPlaybackState();
            } else if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds the factory loadChannel uses for stream data; with setbandwidth true downloads are
     * reported to bandwidthMeter, with false a null listener is passed so nothing is measured.
     */
    public final DefaultDataSourceFactory createDataSourceFactory(boolean setbandwidth) {
        DefaultBandwidthMeter bandmeter = null;
        if (setbandwidth) {
            bandmeter = bandwidthMeter;
        }

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // Every call installs a fresh manager as the process-wide default, so cookies held by the
        // previous default stop being sent; onCreate restores the static cookieManager right after
        // its call, but the DASH and Smooth Streaming calls from loadChannel leave the fresh one
        // in place.
        CookieHandler.setDefault(cookieManager);

        //Create HTTP Source
        final DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        // An empty stored user agent falls back to the string Util.getUserAgent builds from the
        // given application name.
        httpFactory.setUserAgent(settingsStore.getUserAgent().isEmpty() ? Util.getUserAgent(this, "ExoPlayerDemo") : settingsStore.getUserAgent());
        httpFactory.setTransferListener(bandmeter);
        // A connect over 15 s or a read stall over 30 s fails the load, which surfaces as a
        // playback error and goes through onPlayerError's retry count.
        httpFactory.setConnectTimeoutMs(15000);
        httpFactory.setReadTimeoutMs(30000);
        // Follows redirects that switch between http and https, and keeps a POST as a POST on a
        // 302 response instead of turning it into a GET.
        httpFactory.setAllowCrossProtocolRedirects(true);
        httpFactory.setKeepPostFor302Redirects(true);
        // Wrapping the HTTP factory lets the same factory also open non-HTTP URIs; bandmeter may
        // be null here.
        return new DefaultDataSourceFactory(this, bandmeter, httpFactory);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_live_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player screen is fixed to landscape before the window flags are applied.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //Enable RTL Layout, Immersive mode, Prevent screenshot
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.setTransparentStatusBar(this);

        isTelevision = AppUtils.isTv(this);
        // Minutes to milliseconds, for example 45 becomes 2,700,000.
        sleepTimeoutMillis = AppConstants.sleepTimerMinutes * 60000L;

        //Get the Main Controller Store Manager
        apiClient = new ApiClient(this);
        settingsStore = new ApiClient2(this);
        favoritesManager = new DatabaseHelper(this);

        // Event 1 moves to the next channel and 2 to the previous one; any other value is ignored.
        dialogManager = new LivePlayerState(this, eventType -> {
            if (eventType == 1) {
                nextChannel();
            } else if (eventType == 2) {
                previousChannel();
            }
        });//Initialize Dialogs
        //Initialize all buttons
        channelNameText = findViewById(R.id.channel_name_text);
        loadingIndicator = findViewById(R.id.loading_indicator);
        retryButton = findViewById(R.id.btn_retry);
        playButton = findViewById(R.id.btn_play_pause);
        favoriteButton = findViewById(R.id.btn_favorite);
        epgLayout = findViewById(R.id.epg_layout);
        epgNowText = findViewById(R.id.epg_now_text);
        epgNextText = findViewById(R.id.epg_next_text);
        nextChannelButton = findViewById(R.id.btn_next);
        prevChannelButton = findViewById(R.id.btn_prev);
        

        // Initialize the bandwidth meter with initial bitrate estimates per network type

            final Context context = getApplicationContext();
        // Built with library defaults from the application context so it does not hold this
        // activity.
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();

        // Initialize HTTP source
        dataSourceFactory = createDataSourceFactory(true);

        // Initialize Cookie Handler
        CookieHandler cookie = CookieHandler.getDefault();
        // createDataSourceFactory has just installed a fresh manager, so this puts the shared
        // static one back as the default.
        if (cookie != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        //Initialize Components
        final DefaultExtractorsFactory clock = AppUtils.createAllocator();

        final AudioRendererFactory renderersFactory = new AudioRendererFactory(this);
        // Track preferences are adjusted before the selector is handed to the player builder.
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        final CaptioningManager captioningManager = (CaptioningManager) getSystemService(CAPTIONING_SERVICE);
        //Initialize Subtitle
        if (!captioningManager.isEnabled()) {
            // With system captions off, text tracks carrying the default selection flag (value 1
            // in the library) are not auto-selected, so subtitles stay off unless chosen.
            DefaultTrackSelector.Parameters trackSelect = trackSelector.getParameters();
            DefaultTrackSelector.Parameters.Builder paramsBuilder = trackSelect.buildUpon();
            paramsBuilder.setIgnoredTextSelectionFlags(1);
            trackSelector.setParameters(paramsBuilder.build());
        }
        //Get Preferred Subtitle Language
        Locale locale = captioningManager.getLocale();
        // The caption locale becomes a three-letter preferred text language, for example a locale
        // for "en" gives "eng".
        if (locale != null) {
            DefaultTrackSelector.Parameters trackSelectPref = trackSelector.getParameters();
            DefaultTrackSelector.Parameters.Builder paramsBuilder = trackSelectPref.buildUpon();
            paramsBuilder.setPreferredTextLanguage(locale.getISO3Language());
            trackSelector.setParameters(paramsBuilder.build());
        }
        // Kept for the volume key handling, which reads and adjusts STREAM_MUSIC through it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //Build the player
        final ExoPlayer.Builder builder = new ExoPlayer.Builder(this, renderersFactory);
        builder.setTrackSelector(trackSelector);
        // Only used for media items the player resolves itself; loadChannel builds its own media
        // sources and sets them directly.
        final DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this, clock);
        builder.setMediaSourceFactory(mediaSourceFactory);
        player = builder.build();
        AppUtils.attachPlayer(renderersFactory, player);
        // Passing true lets the player manage audio focus, pausing when another app takes it.
        final AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
        player.setAudioAttributes(audioAttributes, true);
        // Pausing when headphones are unplugged applies to phones only; television output is left
        // alone.
        player.setHandleAudioBecomingNoisy(!isTelevision);


        // A MediaSession builder throws IllegalStateException when a session with the same id
        // already exists, so any earlier session is released first and a failure leaves playback
        // running without one.
        if (null != adsLoader) {
            adsLoader.release();
        }
        try {
            adsLoader = new MediaSession.Builder(this, player).setCallback(new t_2()).build();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Initialize Player View
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();
        // With hide-on-touch off, a tap on the video does not dismiss the controller.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);


        playerView.setBrightnessControl(new TrackSelection(this));
        playerView.setControllerVisibilityListener(new Z0_2(19, this));


        //Initialize the Subtitle Captions
        try {
            final CaptioningManager captionManager = (CaptioningManager) getSystemService(CAPTIONING_SERVICE);
            final SubtitleView subView = playerView.getSubtitleView();
            final boolean rtlEnabled = AppUtils.isRtl(this);
            // Font scale comes from the system caption setting, adjusted by AppUtils with a flag
            // that is true on televisions or in RTL layouts.
            final float fontScale = AppUtils.scaleFor(captioningManager.getFontScale(), (isTelevision || rtlEnabled));
            if (null != subView) {
                final CaptioningManager.CaptionStyle userStyle = captionManager.getUserStyle();
                final CaptionStyleCompat systemStyle = CaptionStyleCompat.createFromCaptionStyle(userStyle);
                final Typeface typeface = systemStyle.typeface;
                // Use the user's caption settings where set, defaults otherwise
                subView.setStyle(new CaptionStyleCompat(userStyle.hasForegroundColor() ? systemStyle.foregroundColor : -1,
                        userStyle.hasBackgroundColor() ? systemStyle.backgroundColor : 0,
                        userStyle.hasWindowColor() ? systemStyle.windowColor : 0,
                        userStyle.hasEdgeType() ? systemStyle.edgeType : 1,
                        userStyle.hasEdgeColor() ? systemStyle.edgeColor : -16777216,
                        Typeface.create(typeface == null ? Typeface.DEFAULT : typeface, 0)));
                // Embedded styles from the stream are ignored so the style set above wins.
                subView.setApplyEmbeddedStyles(false);
                // Keeps cues about 5.3% of the view height above the bottom edge, for example
                // about 57.6 px on a 1080 px tall view.
                subView.setBottomPaddingFraction(0.05333333F);
                subView.setFractionalTextSize(AppUtils.fontSizeFor(this, fontScale));
            }
        } catch (Exception er) {
            // Any failure in caption styling is printed and leaves the subtitle view with its
            // earlier style, so the player still starts.
            er.printStackTrace();
        }


        //Load Channel Stream
        loadChannel();
        // The listener is attached after the first loadChannel call has already prepared the
        // player.
        playerListener = new PlaybackListener();
        player.addListener(playerListener);
        // Set up retry button
        retryButton.setOnClickListener(new LiveControlsClickListener(this, 0));
        // The resize cycle starts at the full-screen listener.
        resizeModeButton = findViewById(R.id.exo_resize);

        resizeModeButton.setOnClickListener(fullScreenClickListener);
        playButton.setOnClickListener(new ViewClickHandler(9, this));

        // Focus and channel navigation
        if (isTelevision) {
            // On a television the D-pad needs an initial focus, given to the play button.
            playButton.requestFocus();
        }
        (favoriteButton).setOnClickListener(new BackClickListener(6, this));
        findViewById(R.id.btn_back).setOnClickListener(new ViewClickListener(12, this));
        // Handle setttings store
        if (settingsStore.getMode().equals(AppConstants.LOGIN_PLAYLIST)) {
            // Playlist logins have no favorites, matching loadChannel, which updates the favorite
            // icon only in XUI and stream modes.
            favoriteButton.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.btn_settings).setOnClickListener(new MultiActionClickListener(12, this));
        nextChannelButton.setOnClickListener(new LiveDialogClickListener(this, 1));
        prevChannelButton.setOnClickListener(new ActionClickListener(13, this));
        // Battery level listener handler
        ImageView imageView = findViewById(R.id.battery_imageview);
        if (!isTelevision) {
            // BATTERY_CHANGED is a sticky broadcast, so registering delivers the current battery
            // state at once and the icon is filled without waiting for a change.
            batteryReceiver = new BatteryReceiver(imageView);
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            registerReceiver(batteryReceiver, filter);
        } else {
            // Televisions get no battery icon.
            imageView.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.btn_channel_list).setOnClickListener(new LiveControlsClickListener(this, 1));
        if (isTelevision){
            // The channel list button is removed from layout on televisions.
            findViewById(R.id.btn_channel_list).setVisibility(View.GONE);
        }
    }

    /**
     * Moves forward through the shared channel list with wrap-around, for example 4 of a 5-item
     * list goes to 0; an empty list does nothing, and offline it only shows a toast and leaves the
     * index unchanged.
     */
    public final void nextChannel() {
        if (!AppConstants.channelList.isEmpty()) {
            if (DeviceType.isOnline(this)) {
                if (AppConstants.channelIndex < AppConstants.channelList.size() - 1) {
                    AppConstants.channelIndex++;
                } else {
                    AppConstants.channelIndex = 0;
                }
                loadChannel();
            } else {
                ToastUtils.show(this, getString(R.string.msg_network), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Mirror of nextChannel, for example index 0 of a 5-item list goes to 4.
     */
    public final void previousChannel() {
        if (!AppConstants.channelList.isEmpty()) {
            if (DeviceType.isOnline(this)) {
                if (AppConstants.channelIndex > 0) {
                    AppConstants.channelIndex--;
                } else {
                    AppConstants.channelIndex = AppConstants.channelList.size() - 1;
                }
                loadChannel();
            } else {
                ToastUtils.show(this, getString(R.string.msg_network), Toast.LENGTH_SHORT);
            }
        }
    }
    /**
     * Everything runs only when online, and only when the list is non-empty with a logged-in user
     * or the mode is playlist; otherwise nothing on screen changes.
     */
    public final void loadChannel() {//Used for loading player channel
        if (DeviceType.isOnline(this)) {
            // Set the channel name on the UI
            if ((!AppConstants.channelList.isEmpty() && settingsStore.isLoggedIn()) || (settingsStore.getMode().equals(AppConstants.LOGIN_PLAYLIST))) {
                findViewById(R.id.top_controls).setOnClickListener(new LiveDialogClickListener(this, 0));

                // A visible retry button means the last round of retries failed, so loading again
                // restores channel navigation.
                if (retryButton.getVisibility() == View.VISIBLE) {
                    retryButton.setVisibility(View.GONE);
                    nextChannelButton.setVisibility(View.VISIBLE);
                    prevChannelButton.setVisibility(View.VISIBLE);
                }
                // channelIndex has to be a valid position in channelList here.
                final String channelTitle = AppConstants.channelList.get(AppConstants.channelIndex).name;

                channelNameText.setText(channelTitle);
                // Update the favorite button state
                if (settingsStore.getMode().equals(AppConstants.LOGIN_XUI) || settingsStore.getMode().equals(AppConstants.LOGIN_STREAM)) {
                    // Boolean.TRUE.equals treats anything but TRUE, null included, as not a
                    // favorite.
                    favoriteButton.setImageResource(Boolean.TRUE.equals(favoritesManager.isFavorite("fav_live", AppConstants.channelList.get(AppConstants.channelIndex).streamId)) ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_outline);
                }
                final String streamUrl;
                if (settingsStore.getMode().equals(AppConstants.LOGIN_PLAYLIST)) {
                    // In playlist mode the stored streamId is itself the URL, and there is no EPG
                    // to show.
                    streamUrl = AppConstants.channelList.get(AppConstants.channelIndex).streamId;
                    epgLayout.setVisibility(View.GONE);
                } else {
                    // Preference live_format 1 chooses ".ts" and any other value ".m3u8"; when the
                    // extension ends the built URL it decides the switch below, ".m3u8" giving HLS
                    // and ".ts" falling to the progressive case.
                    final boolean useTs = settingsStore.prefs.getInt("live_format", 0) == 1;
                    final String format = useTs ? ".ts" : ".m3u8";
                    streamUrl = settingsStore.buildStreamUrl((AppConstants.channelList.get(AppConstants.channelIndex)).streamId, format);
                    int retry = retryCount;
                    // The EPG is fetched on the first load and after a successful play reset the
                    // count to 1, but not on retries 2 to 5.
                    if ((retry == 0 || retry ==1) && DeviceType.isOnline(this)) {
                        //Load EPG
                        final ActivityHolder requestCall = new ActivityHolder(9, this);
                        // The request carries the get_short_epg action, the channel's stream id
                        // and the stored username and password.
                        final MultipartBody request = apiClient.buildRequest("get_short_epg", "stream_id", (AppConstants.channelList.get(AppConstants.channelIndex)).streamId, settingsStore.getUsername(), settingsStore.getPassword());
                        new ShortEpgLoader(this, requestCall, request).execute();

                    }
                }
                Uri uri = Uri.parse(streamUrl);
                // Determine the content type of the video based on the file extension
                int contentType = Util.inferContentType(uri);
                // Build the media item for the stream
                final MediaItem mediaItem = MediaItem.fromUri(uri);
                // Create a media source for the video based on its content type
                BaseMediaSource mediaSource;
                // The cases match the library's content type constants: 0 DASH, 1 Smooth
                // Streaming, 2 HLS, 3 RTSP, 4 other.
                switch (contentType) {
                    case 1://Smooth Stream
                        // The manifest is fetched through a second factory without the bandwidth
                        // meter, so only segment downloads feed the bitrate estimate.
                        mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(this.dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaItem);
                        break;
                    case 0://Dash Stream
                        mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(this.dataSourceFactory), createDataSourceFactory(false)).createMediaSource(mediaItem);
                        break;
                    case 2://HLS Stream
                        mediaSource = new HlsMediaSource.Factory(this.dataSourceFactory).createMediaSource(mediaItem);
                        break;
                    case 3://RTSP Stream
                        // RTSP does not go through the HTTP factory, so the stored user agent and
                        // the timeouts do not apply.
                        mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                        break;
                    case 4: {//Progressive source
                        // Case 4 and the default build the same progressive source with the
                        // standard extractors.
                        final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        mediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
                        break;
                    }
                    default: {//Other format, progressive source with the DRM configuration of the item
                        final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        mediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
                        break;
                    }
                }
                // The media source has to be set before the enhancer is recreated and the audio
                // session broadcast, since both read player.getAudioSessionId().
                player.setMediaSource(mediaSource);// Set the media source and prepare the player
                // A LoudnessEnhancer constructor or release failure is printed and playback still
                // starts.
                try {
                    //Release the old Loudness Enhancer
                    if (null != loudnessEnhancer) {
                        loudnessEnhancer.release();
                    }
                    //Initialize a new Loudness Enhancer
                    loudnessEnhancer = new LoudnessEnhancer(player.getAudioSessionId());
                } catch (Exception er) {
                    er.printStackTrace();
                }
                //Set audio Session id
                sendAudioSessionBroadcast(true);
                // Start playing the video
                player.prepare();
                // playWhenReady is set after prepare, so playback begins as soon as enough data
                // has buffered.
                player.setPlayWhenReady(true);
                // Update the play button
                playButton.setImageResource(R.drawable.ic_media_pause);
                // The play button shows pause again even if the previous attempt had hidden it.
                playButton.setVisibility(View.VISIBLE);

                //Save History
                if (settingsStore.getMode().equals(AppConstants.LOGIN_XUI) || settingsStore.getMode().equals(AppConstants.LOGIN_STREAM)) {
                    try {
                        // Adds the channel to the recent list, capped by the live_limit preference
                        // with 20 as the default.
                        favoritesManager.addRecent("recent_live", AppConstants.channelList.get(AppConstants.channelIndex), settingsStore.prefs.getInt("live_limit", 20));
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }
            }
        } else {
            // Offline, nothing is reloaded and the current stream keeps whatever state it had.
            ToastUtils.show(this, getString(R.string.msg_network), Toast.LENGTH_SHORT);
        }

    }

    /**
     * GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
     */
    public final void setLoadingVisible(boolean shouldShow) {//Toggle progress bar visibility
        if (shouldShow) {
            loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        Dialog dialog = dialogManager.dialog;
        // While the dialog is showing, Back only dismisses it and the activity stays open.
        if (dialog != null && dialog.isShowing()) {
            LivePlayerState manager = dialogManager;
            Dialog current = manager.dialog;
            if (current != null && current.isShowing()) {
                manager.dialog.dismiss();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling prevents a timer started by the ready state from firing after the activity is
        // gone.
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
        try {
            if (batteryReceiver != null) {
                // Only registered on non-television devices, hence the null check.
                unregisterReceiver(batteryReceiver);
            }

            if (player != null) {
                // Must run before the player is released and cleared, because the broadcast reads
                // player.getAudioSessionId().
                sendAudioSessionBroadcast(false);//Close Audio effect
                //Release adsLoader
                if (adsLoader != null) {
                    // The session wraps the player, so it is released before the player.
                    adsLoader.release();
                }
                // Removing the listener first keeps its callbacks from reaching views while the
                // player is torn down; clearing the static reference then makes setPlaybackActive
                // and the key handler skip it.
                player.removeListener(playerListener);
                player.clearMediaItems();
                player.release();
                player = null;
                // The enhancer is released after the player and nulled so a later instance creates
                // its own.
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                    loudnessEnhancer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the current player's audio session id, so player must not be null when this runs; only
     * the open message carries the movie content type.
     */
    public final void sendAudioSessionBroadcast(boolean open) {
        // Send broadcast intent for audio session if opening, close audio session intent if open is false
        final Intent intent = new Intent(open ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION : AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        if (open) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        try {
            // A SecurityException from sendBroadcast is printed and the broadcast is skipped.
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; cases that break fall through to super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_UNKNOWN:
                break;

            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_BUTTON_START:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Confirm-style keys toggle play and pause only while controls are unlocked; when
                // locked they go on to super.
                if (player != null && !controlsLocked) {
                    if (player.getPlayWhenReady()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player == null) {
                    break;
                }
                // Headset and play/pause keys toggle even while controls are locked.
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;

            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player == null) {
                    break;
                }
                // MEDIA_PAUSE and MEDIA_PLAY set the state directly, while BUTTON_SELECT toggles
                // it.
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.setPlayWhenReady(false);
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.setPlayWhenReady(true);
                } else if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT: {
                // After changing channel the key still goes on to super.onKeyDown.
                nextChannel();
            }
            break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                previousChannel();
            }
            break;
            case KeyEvent.KEYCODE_BACK:
                // On television, Back hides the controls when backHidesController is set and
                // player.getPlayWhenReady() is true; otherwise it finishes the activity. On other devices, Back
                // goes to super.
                if (AppUtils.isTv(this)) {
                    // On a television, when the hide condition does not hold, the activity is
                    // finished and the key still goes on to super.
                    if (backHidesController && player != null && player.getPlayWhenReady()) {
                        playerView.hideController();
                        return true;
                    }
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {

                // Worked case with a maximum of 15 and an enhancer present: at 10, Up raises the
                // system volume to 11 and shows "11 "; at 15 a first Up press moves boostLevel 0
                // to 1, sets 200 mB and shows " 16"; Down at 15 with boost 1 drops it to 0; Down
                // at 15 with boost 0 lowers the system volume.
                final boolean isUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                // isRepeat is true only on the first press of the key, not on auto-repeat, so
                // holding Up at maximum does not keep stepping the boost.
                boolean isRepeat = event.getRepeatCount() == 0;

                // The pending hide of the volume overlay is cancelled so it stays up while keys
                // are pressed.
                playerView.removeCallbacks(playerView.hideRunnable);

                final int volume = AppUtils.getVolume(this, false, audioManager);
                final int maxVolume = AppUtils.getVolume(this, true, audioManager);
                boolean display = (volume != 0);

                if (volume != maxVolume) {
                    // Any system volume below maximum resets the boost, for example after the
                    // volume was lowered through the system UI.
                    boostLevel = 0;
                }

                final boolean playboost = (loudnessEnhancer != null);
                // Boost only steps up on the first press when an enhancer exists
                if (!playboost) {
                    // Without an enhancer the boost never steps up, so at maximum Up only
                    // redisplays the level.
                    isRepeat = false;
                }

                // The boost branch runs only at maximum volume and only for Up or while a boost is
                // active, so Down with no boost lowers the system volume instead.
                if (volume == maxVolume && (boostLevel != 0 || isUp)) {
                    if (isRepeat && isUp && (boostLevel < 10)) {
                        boostLevel++;
                    } else if (!isUp && (boostLevel > 0)) {
                        boostLevel--;
                    }
                    if (playboost) {
                        try {
                            // Target gain is in millibels, so the top level of 10 asks for 2000
                            // mB.
                            loudnessEnhancer.setTargetGain(boostLevel * 200);
                        } catch (Exception er) {
                            er.printStackTrace();
                        }
                    }

                    // Shows the maximum plus the boost, for example 15 plus 3 as " 18".
                    playerView.setCustomErrorMessage(" " + (maxVolume + boostLevel));
                } else {

                    if (playboost) {
                        try {
                            // The enhancer is disabled while the system volume is being changed,
                            // and re-enabled below only if a boost remains.
                            loudnessEnhancer.setEnabled(false);//disable the loudness enhancer
                        } catch (Exception er) {
                            er.printStackTrace();
                        }
                    }

                    // The volume changes without the system volume panel or its sound and
                    // vibration.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, isUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);


                    final int newVolume = AppUtils.getVolume(this, false, audioManager);

                    // Count volume-up presses that did not change the volume
                    if (isUp && volume == newVolume) {
                        // Counts Up presses that left the volume unchanged, for example when the
                        // system refused to raise it further.
                        playerView.volumeRepeatCount++;
                    } else {
                        playerView.volumeRepeatCount = 0;
                    }

                    // After more than 4 such presses raise the volume with the system UI shown
                    if ((playerView.volumeRepeatCount > 4) && !AppUtils.isMuted(audioManager)) {
                        // On the fifth such press in a row the raise is retried with the system
                        // volume panel shown, unless the stream is muted.
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    } else {
                        display = (newVolume != 0);
                        // A volume of 0 shows an empty message.
                        playerView.setCustomErrorMessage(display ? UtilityDispatcher.concatIntString(newVolume, " ") : "");
                    }
                }

                // Update the volume icon
                playerView.setIconVolume(display);

                if (loudnessEnhancer != null) {
                    try {
                        // The enhancer runs only while boostLevel is above 0.
                        loudnessEnhancer.setEnabled(boostLevel > 0);//Enable loudness enhancer for safe volume boost
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }


                // Highlights the overlay while a boost is active.
                playerView.setHighlight(boostLevel > 0);

                // The overlay hides 800 ms after the last handled press.
                playerView.postDelayed(playerView.hideRunnable, 800L);

                return true;
            }
            default:
                // Any other key shows the controller and is consumed unless controls are locked.
                if (!controlsLocked) {
                    playerView.showController();
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume key releases are consumed so they never reach super, and the overlay hide is
        // scheduled 800 ms after release.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.hideRunnable, 800L);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onRestart ()
    {
        super.onRestart();
        // Resuming playback here and in onResume sets playWhenReady twice when returning from the
        // background; the second call changes nothing.
        setPlaybackActive(true);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        setPlaybackActive(true);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // onPause and onStop both pause; the second call finds playWhenReady already false and
        // does nothing.
        setPlaybackActive(false);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        setPlaybackActive(false);
    }
    /**
     * Each resize listener applies its mode and then hands the button to the next one, so clicks
     * cycle fill, zoom and fit.
     */
    private final class FullScreenClickListener implements View.OnClickListener {
        @Override
        public void onClick(View vs) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // Default scaling leaves the fitting to the player view's resize mode.
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            playerView.showController();
            AppUtils.showOverlay(PlayerLiveActivity.this.playerView, "Full Scree");
            resizeModeButton.setOnClickListener(zoomClickListener);
        }
    }

    private final class ZoomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View vs) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            playerView.showController();
            AppUtils.showOverlay(PlayerLiveActivity.this.playerView, "Zoom");
            resizeModeButton.setOnClickListener(fitClickListener);
        }
    }

    private final class FitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View vs) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            playerView.showController();
            AppUtils.showOverlay(PlayerLiveActivity.this.playerView, "Fit");
            resizeModeButton.setOnClickListener(fullScreenClickListener);
        }
    }


    /**
     * Keeps the UI in step with the player and runs the retry logic that feeds retryCount.
     */
    public final class PlaybackListener implements Player.Listener {
        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // Keep the screen on if the player is playing
            playerView.setKeepScreenOn(isPlaying);
        }

        @Override
        public final void onPlaybackStateChanged(int playbackState) {
            // Library constants: 3 is STATE_READY and 2 is STATE_BUFFERING.
            if (playbackState == 3) {
                // Update the UI when the player is ready
                playButton.setImageResource(R.drawable.ic_media_pause);
                setLoadingVisible(false);
                //Used to Reset retry count to 1
                retryCount = 1;
                // sleepTimer stays non-null once started, so later ready states, such as after a
                // channel change, do not restart it.
                if (!isTelevision && sleepTimer == null && AppConstants.sleepTimerEnabled) {
                    sleepTimer = new LiveTimer(PlayerLiveActivity.this, sleepTimeoutMillis).start();
                }
            } else if (playbackState == 2) {
                // Show loading indicator if the player is buffering
                if (null != loudnessEnhancer){}
                setLoadingVisible(true);
            }
        }

        @Override
        public final void onAudioSessionIdChanged(final int audioSessionId) {
            // A new audio session needs its own enhancer; a new AudioEffect starts disabled and
            // boostLevel is not re-applied, so the boost returns with the next volume key.
            try {
                //Release old loudness enhancer
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                }
                //Assign new audio session id to Loudness Enhancer
                loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            } catch (Exception er) {
                er.printStackTrace();
            }
            // Equalizer apps are told about the new session id.
            sendAudioSessionBroadcast(true);//Bind 3rd party equalizer to audio session
        }

        @Override
        public final void onPlayerError(PlaybackException error) {
            // Errors raised while the activity is finishing are ignored.
            if (!isFinishing()) {
                // Retry five times on error
                if (retryCount < 5) {
                    retryCount++;
                    Toast.makeText(PlayerLiveActivity.this, "Playback error - " + retryCount + "/5 ", Toast.LENGTH_SHORT).show();
                    Handler handler = new Handler();
                    // Waits 600 ms before rebuilding the source; the reload is skipped once the
                    // player is closing, and still runs only when the network is available.
                    handler.postDelayed(new TaskRunnable4(14, PlayerLiveActivity.this), 600);
                } else {
                    // The count goes back to 1 so the retry button starts a new round; stop keeps
                    // the current media item.
                    retryCount = 1;
                    player.stop();
                    // Set the retry button to be visible
                    retryButton.setVisibility(View.VISIBLE);
                    // Set the next and previous channel buttons to be invisible
                    nextChannelButton.setVisibility(View.GONE);
                    prevChannelButton.setVisibility(View.GONE);
                    // Update the play button
                    playButton.setImageResource(R.drawable.ic_player_play_arrow);
                    playButton.setVisibility(View.GONE);
                    setLoadingVisible(false);
                    // The library's error code name tells which failure ended the retries.
                    Toast.makeText(PlayerLiveActivity.this, "Failed : ".concat(error.getErrorCodeName()), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
