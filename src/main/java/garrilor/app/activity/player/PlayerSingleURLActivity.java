/*
 * Plays one stream, whose title and URL arrive as intent extras, on a landscape full-screen
 * ExoPlayer screen that also handles remote, keyboard and volume keys. onCreate builds the track
 * selector, player, media session, subtitle styling and controls, and then startPlayback picks a
 * media source from the URL's inferred content type and prepares it. A PlaybackListener toggles
 * the progress bar and starts a one-shot countdown timer on the first READY state. It also
 * rebuilds the loudness enhancer when the audio session changes and retries failed playback up to
 * five times. The player, the loudness enhancer and the volume boost step are static, so the
 * static helpers and other classes act on the current player until onDestroy releases it and sets
 * it to null.
 */
package garrilor.app.activity.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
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
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.MediaSession;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.SubtitleView;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Locale;

import app.api.ApiClient;
import app.ui.click.ActionClickListener2;
import config.AppConstants;
import device.DeviceType;
import app.dialog.CipherTaskHandler;
import C1.Z0_2;
import C1.t_2;
import app.dispatch.TaskRunnable4;
import app.dispatch.UtilityDispatcher;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.media2.AudioRendererFactory;
import app.media2.TrackSelection;
import androidx.media3.ui.DefaultTrackNameProvider;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.player.timers.SingleUrlTimer;
import garrilor.app.R;
import garrilor.app.util.player.CustomPlayerView;

public class PlayerSingleURLActivity extends BaseActivity {

    /**
     * Shared by every instance and installed as the process default CookieHandler in onCreate;
     * ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent them.
     */
    public static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Its click listener cycles through fullScreenListener, zoomListener and fitListener, and each
     * handler installs the next one in the cycle.
     */
    public ImageView resizeButton;

    public CustomPlayerView playerView;
    /**
     * Static so setPlayWhenReady, seekBy and other classes can reach the current player without an
     * activity reference; onDestroy sets it to null, and both static helpers check for null first.
     */
    public static ExoPlayer player;
    public ProgressBar progressBar;
    public TextView titleView;

    /**
     * Built in onCreate with the bandwidth meter attached; DASH, SmoothStreaming, HLS and
     * progressive sources load media through it.
     */
    public DefaultDataSourceFactory dataSourceFactory;

    /**
     * A DefaultBandwidthMeter that measures transfer rates; it must exist before
     * createHttpDataSourceFactory(true) runs, because that call reads it as the transfer listener.
     */
    public DefaultBandwidthMeter rendererFactory;

    // media session
    public MediaSession mediaSessionConnector;
    /**
     * Counts consecutive playback errors for the limit in onPlayerError. It starts at 0 and is
     * reset to 1 on READY or after giving up, so a fresh activity gets five retries and each later
     * round gets four.
     */
    public int playbackRetries = 0;

    public PlaybackListener playerListener;
    public AudioManager audioManager;
    /**
     * Boost level on top of the system volume, from 0 to 10, and each step adds 200 millibels of
     * loudness gain. Being static, it carries over to the next activity instance in the process
     * until a volume press resets it.
     */
    public static int volumeStep;
    /**
     * Bound to one audio session id; startPlayback and onAudioSessionIdChanged release the old
     * instance before creating another, and onDestroy releases it and sets it to null.
     */
    public static LoudnessEnhancer loudnessEnhancer;

    /**
     * When true, the battery icon is hidden, the back button is removed, and becoming-noisy
     * handling and the countdown timer are skipped.
     */
    public static boolean isTelevision;
    public String channelTitle = "";
    public String channelUrl = "";

    /**
     * Created and registered in onCreate only when not on a television, so onDestroy unregisters
     * it only when it is non-null.
     */
    public BatteryReceiver batteryReceiver;

    /**
     * Read on a television back press: when true and the player is playing, the press only hides
     * the controls and does not finish the activity.
     */
    public static boolean pauseOnBack;
    /**
     * The configured minutes in milliseconds, e.g. 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms;
     * the 60L makes the product a long, so large values do not overflow an int.
     */
    public long timeoutMillis;
    /**
     * Created at most once, on the first READY state while it is still null, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;
    public ApiClient screenKeeper;
    /**
     * When true, onKeyDown skips seeking, the Enter-style play toggles and the default
     * show-controls handling; media play and pause keys still work.
     */
    public static boolean inputLocked;

    @Override
    public final int getLayoutResource() {
        return 2131558450;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.setTransparentStatusBar(this);

        isTelevision = AppUtils.isTv(this);
        timeoutMillis = AppConstants.timeoutMinutes * 60L * 1000;

        // getStringExtra returns null for an absent extra, which then replaces the empty-string
        // default; startPlayback parses whatever value is stored here.
        channelTitle = getIntent().getStringExtra("channel_title");
        channelUrl = getIntent().getStringExtra("channel_url");

        screenKeeper = new ApiClient(this);

        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.channel_name);

        Context context = getApplicationContext();

        // Must run before createHttpDataSourceFactory(true) on the next line, which passes this
        // meter to the HTTP factory as its transfer listener.
        rendererFactory = new DefaultBandwidthMeter.Builder(context).build();
        // This call also installs a fresh CookieManager as the default handler, and the check
        // below then replaces it with the shared static cookieManager.
        dataSourceFactory = createHttpDataSourceFactory(true);

        // cookie manager
        CookieHandler currentHandler = CookieHandler.getDefault();
        // Makes the shared manager the default after onCreate; DASH and SmoothStreaming playback
        // later call createHttpDataSourceFactory again, which installs yet another manager.
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // main components
        DefaultExtractorsFactory allocator = AppUtils.createAllocator();
        AudioRendererFactory audioFactory = new AudioRendererFactory(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        if (!captioningManager.isEnabled()) {
            {
                DefaultTrackSelector.Parameters currentParameters = trackSelector.getParameters();
                DefaultTrackSelector.Parameters.Builder builder = currentParameters.buildUpon();
                // With system captions off, selection flag 1 (C.SELECTION_FLAG_DEFAULT) is ignored
                // for text tracks, so a subtitle track marked as default is not picked
                // automatically.
                builder.setIgnoredTextSelectionFlags(1);
                trackSelector.setParameters(builder.build());
            }
        }
        // getLocale returns null when the user has chosen no caption language, and the selector
        // then keeps its own text language preference.
        Locale captionLocale = captioningManager.getLocale();
        if (captionLocale != null) {
            DefaultTrackSelector.Parameters currentParameters = trackSelector.getParameters();
            DefaultTrackSelector.Parameters.Builder builder = currentParameters.buildUpon();
            // getISO3Language gives the three-letter code, e.g. "eng" for English.
            builder.setPreferredTextLanguage(captionLocale.getISO3Language());
            trackSelector.setParameters(builder.build());
        }
        // Get the audio manager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        {
            // The renderers come from AudioRendererFactory and not the default factory;
            // attachPlayer below takes both the factory and the built player, so it can only run
            // after build().
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, audioFactory);
            playerBuilder.setTrackSelector(trackSelector);
            // Only media items set without an explicit source would go through this factory;
            // startPlayback builds its own sources and passes them to setMediaSource.
            DefaultMediaSourceFactory mediaSourceProvider = new DefaultMediaSourceFactory(this, allocator);
            // The player uses this factory with the allocator.
            playerBuilder.setMediaSourceFactory(mediaSourceProvider);
            // build the player
            player = playerBuilder.build();
            AppUtils.attachPlayer(audioFactory, player);

            // the attributes describing the handled audio content, such as content type and usage
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
            // The second argument makes the player manage audio focus itself, pausing or ducking
            // when another app takes focus.
            player.setAudioAttributes(audioAttributes, true);
            // Pausing when headphones are unplugged is enabled only when the device is not a
            // television.
            player.setHandleAudioBecomingNoisy(!isTelevision);
        }
        {
            if (mediaSessionConnector != null) {
                mediaSessionConnector.release();
            }
            // build() throws IllegalStateException when a session with the same id already exists
            // in the process; the exception is printed and the activity continues with
            // mediaSessionConnector left null, which onDestroy checks for.
            try {
                // try build the builder
                MediaSession.Builder builder = new MediaSession.Builder(this, player).setCallback(new t_2());
                // attach builder
                mediaSessionConnector = builder.build();
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
            }
        }
        new CipherTaskHandler(this);
        // Only two player UI flags are read from these preferences; when a key is missing, the VR
        // or subtitle button is shown.
        SharedPreferences adsPreferences = getSharedPreferences("streambox_sph", MODE_PRIVATE);
        adsPreferences.edit();
        playerView = findViewById(R.id.streambox_video_view);
        playerView.setPlayer(player);
        playerView.setShowVrButton(adsPreferences.getBoolean("ui_player_vr", true));
        playerView.setShowSubtitleButton(adsPreferences.getBoolean("ui_player_subtitle", true));

        // Next and previous stay hidden; the player only ever holds the single source that
        // startPlayback sets.
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);

        playerView.setShowShuffleButton(true);
        // The controller does not hide on a tap, and it appears by itself when playback starts,
        // pauses, ends or fails.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new TrackSelection(this));
        playerView.setControllerVisibilityListener(new Z0_2(20, this));
        {
            try {
                // Reflection writes a DefaultTrackNameProvider into PlayerControlView's private
                // trackNameProvider field; if no field has that name, NoSuchFieldException is
                // printed and the control view keeps its own provider.
                PlayerControlView controlView = (PlayerControlView) playerView.findViewById(R.id.exo_controller);
                DefaultTrackNameProvider setting = new DefaultTrackNameProvider(this.getResources());
                // replace the control view's field by its name
                Field rewindField = PlayerControlView.class.getDeclaredField("trackNameProvider");
                rewindField.setAccessible(true);
                rewindField.set(controlView, setting);
            } catch (NoSuchFieldException | IllegalAccessException noSuchFieldException) {
                noSuchFieldException.printStackTrace();
            }
        }

        {
            // apply the system caption style to the subtitles
            try {
                // A second handle on the same captioning service; the font scale below is still
                // read from the earlier captioningManager.
                CaptioningManager captioningManager1 = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
                SubtitleView subtitleView = playerView.getSubtitleView();
                // Televisions and large screens share one flag passed to AppUtils.scaleFor, which
                // turns the user's caption font scale into the value that sets the text size.
                boolean isLargeScreen = AppUtils.isLargeScreen(this);

                // will use the scaled font
                float fontScale = AppUtils.scaleFor(captioningManager.getFontScale(), isTelevision || isLargeScreen);

                // getSubtitleView returns null when the player view has no subtitle view, and all
                // caption styling is then skipped.
                if (subtitleView != null) {
                    // match the system style
                    CaptioningManager.CaptionStyle userStyle = captioningManager1.getUserStyle();
                    CaptionStyleCompat compat = CaptionStyleCompat.createFromCaptionStyle(userStyle);
                    // Each attribute the user left unset falls back to a fixed default: white
                    // text, a transparent background and window, and a black outline edge.
                    int foregroundColor = userStyle.hasForegroundColor() ? compat.foregroundColor : Color.WHITE;
                    int backgroundColor = userStyle.hasBackgroundColor() ? compat.backgroundColor : Color.TRANSPARENT;
                    int windowColor = userStyle.hasWindowColor() ? compat.windowColor : Color.TRANSPARENT;
                    int edgeType = userStyle.hasEdgeType() ? compat.edgeType : CaptionStyleCompat.EDGE_TYPE_OUTLINE;
                    int edgeColor = userStyle.hasEdgeColor() ? compat.edgeColor : Color.BLACK;
                    // match the typeface
                    Typeface typeface = compat.typeface == null ? Typeface.DEFAULT : compat.typeface;
                    // create the style
                    CaptionStyleCompat compat1 = new CaptionStyleCompat(foregroundColor, backgroundColor, windowColor, edgeType, edgeColor, Typeface.create(typeface, Typeface.NORMAL));
                    // The typeface is recreated with Typeface.NORMAL, so a user typeface is drawn
                    // in the regular style of its family.
                    subtitleView.setStyle(compat1);
                    // Styling embedded in the stream, such as colours in WebVTT or TTML cues, is
                    // ignored, so cues are drawn with the style built above.
                    subtitleView.setApplyEmbeddedStyles(false);
                    // The padding is a fraction of the view height: on a view 1080 pixels tall,
                    // 0.05333333 leaves about 58 pixels below the lowest cue.
                    subtitleView.setBottomPaddingFraction(0.05333333F);
                    // the caption size
                    subtitleView.setFractionalTextSize(AppUtils.fontSizeFor(this, fontScale));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // load the URL
        startPlayback();
        playerListener = new PlaybackListener();
        player.addListener(playerListener);

        // fullscreen button
        resizeButton = findViewById(R.id.bt_zoom);
        // The button starts at the full-screen step of the cycle, so the first tap switches to
        // RESIZE_MODE_FILL.
        resizeButton.setOnClickListener(fullScreenListener);

        // battery
        ImageView batteryIcon = findViewById(R.id.bt_battery_icon);

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
        // as it is registered and the icon is set right away.
        if (!isTelevision) {
            batteryReceiver = new BatteryReceiver(batteryIcon);
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, intentFilter);
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE, which the back button
            // below uses.
            batteryIcon.setVisibility(View.INVISIBLE);
        }

        // vpn button
        View vpnButton = findViewById(R.id.bt_vpn);
        vpnButton.setOnClickListener(new ActionClickListener2(11, this));

        // back button
        View backButton = findViewById(R.id.bt_return);
        backButton.setOnClickListener(new ViewClickHandler(10, this));
        // On a television, the BACK key handled in onKeyDown takes the place of this button.
        if (isTelevision) {
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Tells audio effect apps such as system equalizers that the player's audio session opened or
     * closed, using the session id current at call time. Only the open broadcast carries the movie
     * content type. It is called with true from startPlayback and after each session id change,
     * and with false from onDestroy before the player is released.
     */
    public final void broadcastAudioSession(boolean isOpen) {
        String action;
        if (isOpen) {
            action = AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION;
        } else {
            action = AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION;
        }

        Intent intent = new Intent(action);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, this.getPackageName());
        if (isOpen) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        // sendBroadcast can throw SecurityException; it is printed so that setup and teardown go
        // on.
        try {
            this.sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static with an explicit activity so the inner listener and other classes can toggle the
     * spinner; GONE also removes it from layout.
     */
    public static void setProgressVisible(PlayerSingleURLActivity activity, boolean isVisible) {
        if (isVisible) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * true attaches the shared bandwidth meter as the transfer listener, and false builds a
     * factory without one; DASH and SmoothStreaming pass the false variant as their manifest
     * factory. Each call also installs a new CookieManager as the process default handler,
     * replacing whatever handler was there, including the shared static one.
     */
    public final DefaultDataSourceFactory createHttpDataSourceFactory(boolean isAudio) {
        DefaultBandwidthMeter bandwidthMeter;
        if (isAudio) {
            bandwidthMeter = this.rendererFactory;
        } else {
            bandwidthMeter = null;
        }
        // cookie manager
        CookieManager cookieManager1 = new CookieManager();
        cookieManager1.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager1);
        {
            // create the config
            DefaultHttpDataSource.Factory builder = new DefaultHttpDataSource.Factory();
            // set the user agent
            builder.setUserAgent(Util.getUserAgent(this, "ExoPlayerDemo"));
            // set the speed meter
            builder.setTransferListener(bandwidthMeter);
            // allows cross protocol
            builder.setAllowCrossProtocolRedirects(true);
            // A 302 redirect normally turns POST into GET; this keeps POST. Cross-protocol
            // redirects, such as http to https, are refused by default and allowed here.
            builder.setKeepPostFor302Redirects(true);

            // DefaultDataSourceFactory hands http and https URIs to the HTTP factory and handles
            // file, asset and content URIs itself, so a local path in channel_url can also be
            // opened.
            return new DefaultDataSourceFactory(this, bandwidthMeter, builder);
        }
    }

    /**
     * Static so that lifecycle callbacks and other classes can drive the shared player. It does
     * nothing once onDestroy has set player to null. Pausing also clears a pending play while
     * buffering, and any exception is printed, not thrown.
     */
    public static void setPlayWhenReady(boolean play) {
        try {
            if (player != null) {
                if (play) {
                    player.setPlayWhenReady(true);
                    player.getPlaybackState();
                } else {
                    player.setPlayWhenReady(false);
                    player.getPlaybackState();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Clamps the target to [0, duration]. At 5 s, -10000 gives 0. At 55 s of 60 s, +10000 gives 60
     * s. An unknown duration is C.TIME_UNSET, a large negative value, so then only the lower bound
     * of 0 applies.
     */
    public static void seekBy(long time) {
        try {
            if (player != null) {
                // The TIME_UNSET check matters because Math.min would otherwise return that large
                // negative value, and Math.max would turn every seek on a stream of unknown length
                // into a seek to 0.
                long currentTime = Math.max(0L, player.getDuration() == C.TIME_UNSET ? player.getCurrentPosition() + time : Math.min(player.getCurrentPosition() + time, player.getDuration()));
                player.seekTo(currentTime);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * When DeviceType.isOnline reports no connection, only a toast is shown and the player gets no
     * source.
     */
    public final void startPlayback() {

        if (DeviceType.isOnline(this)) {

            // load the label
            titleView.setText(channelTitle);
            Uri uri = Uri.parse(channelUrl);
            // inferContentType looks at the URI's scheme and path extension: an rtsp scheme gives
            // RTSP, a path ending in .mpd gives DASH, .m3u8 gives HLS, .ism or .isml gives
            // SmoothStreaming, and anything it does not recognise gives OTHER.
            int contentType = Util.inferContentType(uri);

            MediaItem mediaItem = MediaItem.fromUri(uri);
            BaseMediaSource mediaSource;
            // Checked in the order DASH, SmoothStreaming, HLS, RTSP; OTHER and any remaining value
            // both get a progressive source, e.g. for an .mp4 URL.
            if (contentType != C.CONTENT_TYPE_DASH) {
                if (contentType != C.CONTENT_TYPE_SS) {
                    if (contentType != C.CONTENT_TYPE_HLS) {
                        if (contentType != C.CONTENT_TYPE_RTSP) {
                            if (contentType != C.CONTENT_TYPE_OTHER) {
                                DefaultDataSourceFactory factory = this.dataSourceFactory;
                                DefaultExtractorsFactory allocator = new DefaultExtractorsFactory();
                                mediaSource = new ProgressiveMediaSource.Factory(factory, allocator).createMediaSource(mediaItem);
                            } else {
                                DataSourceHolder:
                                {
                                }
                                DefaultDataSourceFactory factory = this.dataSourceFactory;
                                DefaultExtractorsFactory allocator = new DefaultExtractorsFactory();
                                mediaSource = new ProgressiveMediaSource.Factory(factory, allocator).createMediaSource(mediaItem);
                            }
                        } else {
                            // RTSP builds its own transport and does not use dataSourceFactory, so
                            // neither the bandwidth meter nor the HTTP settings apply to it.
                            mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                        }
                    } else {
                        DefaultDataSourceFactory factory = this.dataSourceFactory;
                        mediaSource = new HlsMediaSource.Factory(factory).createMediaSource(mediaItem);
                    }
                } else {
                    DefaultDataSourceFactory factory = this.dataSourceFactory;
                    DefaultSsChunkSource.Factory smoothStreamingChunkSourceFactory = new DefaultSsChunkSource.Factory(factory);
                    // Segments load through dataSourceFactory with the bandwidth meter and the
                    // manifest through a factory without it; this call also replaces the default
                    // cookie handler.
                    DefaultDataSourceFactory sourceFactory = createHttpDataSourceFactory(false);
                    SsMediaSource.Factory ssMediaSourceFactory = new SsMediaSource.Factory(smoothStreamingChunkSourceFactory, sourceFactory);
                    mediaSource = ssMediaSourceFactory.createMediaSource(mediaItem);
                }
            } else {
                DefaultDataSourceFactory factory = this.dataSourceFactory;
                DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(factory);
                // Same split as SmoothStreaming above: metered chunk loading and an unmetered
                // manifest factory, with the cookie handler replaced again.
                DefaultDataSourceFactory defaultDataSourceFactory = createHttpDataSourceFactory(false);
                DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(dashChunkSourceFactory, defaultDataSourceFactory);
                mediaSource = dashMediaSourceFactory.createMediaSource(mediaItem);
            }
            // setMediaSource replaces the whole playlist, so the player holds only this one item.
            player.setMediaSource(mediaSource);

            // The enhancer is bound to one audio session id, so it is rebuilt here before prepare;
            // releasing the old one first frees its native effect.
            try {
                if (PlayerSingleURLActivity.loudnessEnhancer != null) {
                    // stop and release exists one
                    PlayerSingleURLActivity.loudnessEnhancer.release();
                }
                // create the loudness enhancer for the audio session
                int audioId = player.getAudioSessionId();
                PlayerSingleURLActivity.loudnessEnhancer = new LoudnessEnhancer(audioId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The open broadcast uses the session id read now, and onAudioSessionIdChanged sends
            // it again if the player later switches sessions.
            broadcastAudioSession(true);
            // prepare the exoplayer
            player.prepare();
            // Playback starts once enough data is buffered; until then the listener shows the
            // progress bar for BUFFERING.
            player.setPlayWhenReady(true);

        } else {
            Toast.makeText(this, getString(R.string.no_connection_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The anonymous listeners read zoomListener and fitListener only when clicked, so they can
     * refer to fields declared below them. FILL stretches the video to the view's bounds without
     * keeping its aspect ratio.
     */
    public final View.OnClickListener fullScreenListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            // make sure we keep controllers
            playerView.showController();
            // Show centered message
            AppUtils.showOverlay(playerView, "Full Scree");
            resizeButton.setOnClickListener(zoomListener);
        }
    };
    /**
     * ZOOM keeps the aspect ratio and crops whatever overflows the view.
     */
    public final View.OnClickListener zoomListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            // make sure we keep controllers
            playerView.showController();

            // Show centered message
            AppUtils.showOverlay(playerView, "Zoom");
            resizeButton.setOnClickListener(fitListener);
        }
    };
    /**
     * FIT keeps the aspect ratio and letterboxes, then hands the button back to full screen to
     * close the three-step cycle.
     */
    public final View.OnClickListener fitListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            // make sure we keep controllers
            playerView.showController();
            // Show centered message
            AppUtils.showOverlay(playerView, "Fit");

            resizeButton.setOnClickListener(fullScreenListener);
        }
    };

    /**
     * Only four callbacks do work: is-playing, playback state, audio session id and errors; the
     * rest are empty overrides. Callbacks arrive on the main looper, because the player was built
     * there in onCreate.
     */
    public final class PlaybackListener implements Player.Listener {

        @Override
        public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

        }

        @Override
        public final void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public final void onDeviceVolumeChanged(int volume, boolean muted) {

        }

        @Override
        public final void onVolumeChanged(float volume) {

        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // The screen stays awake only while the player is actually playing; pausing, buffering
            // or an error lets it sleep again.
            playerView.setKeepScreenOn(isPlaying);
        }

        @Override
        public final void onPlaybackStateChanged(int playbackState) {
            // ENDED and IDLE leave the progress bar as it was.
            if (playbackState == Player.STATE_READY) {
                setProgressVisible(PlayerSingleURLActivity.this, false);
                // Reaching READY resets the error count, so the next failure is shown as 2/5.
                playbackRetries = 1;
                // start countdown timer once
                if (!isTelevision && countDownTimer == null && AppConstants.timerEnabled) {
                    // start the new timer
                    countDownTimer = new SingleUrlTimer(PlayerSingleURLActivity.this, timeoutMillis).start();
                }
            } else if (playbackState == Player.STATE_BUFFERING) {
                // show progressBar
                setProgressVisible(PlayerSingleURLActivity.this, true);
            }
        }

        @Override
        public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {

        }

        @Override
        public final void onVideoSizeChanged(VideoSize videoSize) {

        }

        @Override
        public final void onRepeatModeChanged(int repeatMode) {
        }

        /**
         * A LoudnessEnhancer only affects the session it was created for, so it is rebuilt for the
         * new id, and audio effect apps are told about the new session.
         */
        @Override
        public final void onAudioSessionIdChanged(int audioSessionId) {
            try {
                if (PlayerSingleURLActivity.loudnessEnhancer != null) {
                    // stop any previews instances
                    PlayerSingleURLActivity.loudnessEnhancer.release();
                }

                // create the loudness enhancer for the new audio session
                PlayerSingleURLActivity.loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            broadcastAudioSession(true);
        }

        @Override
        public final void onPlayerError(PlaybackException error) {
            // Errors that arrive while the activity is finishing are ignored, so no toast or retry
            // is scheduled on a closing screen.
            if (!isFinishing()) {
                if (playbackRetries < 5) {
                    playbackRetries = playbackRetries + 1;
                    // the message to show
                    Toast toast = Toast.makeText(PlayerSingleURLActivity.this, "Playback error - " + String.valueOf(playbackRetries) + "/5 ", Toast.LENGTH_SHORT);
                    toast.show();
                    // retry after a short delay
                    Handler handler = new Handler();
                    // new Handler() binds to the calling thread's looper, which is the main looper
                    // here because listener callbacks arrive on it.
                    handler.postDelayed(new TaskRunnable4(15, PlayerSingleURLActivity.this), 600L);
                } else {
                    // After the fifth retry the count resets to 1 and playback stops, so any later
                    // error starts a new round of four retries.
                    playbackRetries = 1;
                    // stop the player first
                    player.stop();
                    // hide progressBar
                    setProgressVisible(PlayerSingleURLActivity.this, false);
                    // display the error message
                    Toast toast = Toast.makeText(PlayerSingleURLActivity.this, "Failed : ".concat(error.getErrorCodeName()), Toast.LENGTH_SHORT);
                    // getErrorCodeName gives the symbolic code, e.g.
                    // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
                    toast.show();
                }
            }
        }

        @Override
        public final void onRenderedFirstFrame() {

        }

        @Override
        public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public final void onTracksChanged(Tracks tracks) {
        }

        @Override
        public final void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {

        }

        @Override
        public final void onSkipSilenceEnabledChanged(boolean enabled) {
        }

        @Override
        public final void onAvailableCommandsChanged(Player.Commands availableCommands) {

        }

        @Override
        public final void onPositionDiscontinuity(int reason) {

        }

        @Override
        public final void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public final void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public final void onCues(CueGroup cues) {

        }

        @Override
        public final void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {

        }
    }

    /**
     * Handles keydown for the activity.
     *
     * @param keyCode The code of the keydown.
     * @param event   The event.
     * @return If the event is handled.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; every break falls through to super.onKeyDown for the
        // base activity's default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_UNKNOWN:
                break;
            // On other devices BACK is not handled here and reaches super.onKeyDown. On a
            // television, finish() is called and the key still goes on to super.onKeyDown after
            // the break.
            case KeyEvent.KEYCODE_BACK:
                // on a television the first back press only hides the controls while playing
                if (AppUtils.isTv(this)) {
                    if (pauseOnBack && player != null && player.isPlaying()) {
                        playerView.hideController();
                        return true;
                    }
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_BUTTON_START:
            // These keys toggle play only when input is not locked; a locked state or a null
            // player falls through to super.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // toggle play and pause
                if (player != null && !inputLocked) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;
            // Headset and play/pause media keys toggle even when inputLocked is set.
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player == null) {
                    break;
                }
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;
            // PLAY and PAUSE set a fixed state, so PLAY while playing keeps playing; only
            // BUTTON_SELECT toggles.
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player == null) {
                    break;
                }
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.setPlayWhenReady(false);
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.setPlayWhenReady(true);
                } else if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                } else {
                    player.setPlayWhenReady(true);
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!inputLocked && player != null) {
                    // seekBy clamps the target, e.g. rewinding at 4 s lands on 0.
                    seekBy(-10000L);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!inputLocked && player != null) {
                    seekBy(10000L);
                    return true;
                }
                break;
            // With the single source from startPlayback there is no next item, so this normally
            // seeks forward 10 s, like fast forward.
            case KeyEvent.KEYCODE_BUTTON_R2:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!inputLocked && player != null) {
                    if (player.hasNextMediaItem()) {
                        player.seekToNextMediaItem();
                    } else {
                        seekBy(10000L);
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_L2:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!inputLocked && player != null) {
                    if (player.hasPreviousMediaItem()) {
                        player.seekToPreviousMediaItem();
                    } else {
                        seekBy(-10000L);
                    }
                    return true;
                }
                break;
            // Volume keys are always consumed, so the system's own volume handling does not run;
            // the only exception is the stuck-volume fallback below, which raises the volume with
            // FLAG_SHOW_UI.
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                // check if up
                boolean isUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                // Only the first event of a held key can raise the boost; auto-repeat events can
                // still lower it.
                boolean isFirstPress = event.getRepeatCount() == 0;
                // Cancels the pending hide so the volume status stays visible while keys keep
                // arriving; the hide is posted again 800 ms after this press.
                playerView.removeCallbacks(playerView.hideRunnable);
                int stream_volume = AppUtils.getVolume(this, false, audioManager);
                int device_volume = AppUtils.getVolume(this, true, audioManager);
                // The icon is hidden when the stream reading is 0; the system-adjust path
                // recomputes it from the new volume.
                boolean showIcon = stream_volume != 0;
                // Any press where the two readings differ drops the boost to 0, so a boost only
                // lasts while they stay equal.
                if (stream_volume != device_volume) {
                    PlayerSingleURLActivity.volumeStep = 0;
                }
                LoudnessEnhancer enhancer = PlayerSingleURLActivity.loudnessEnhancer;
                // Without an enhancer the boost cannot grow, because only a first press may raise
                // it.
                if (enhancer == null) {
                    isFirstPress = false;
                }
                // Boost path: runs when the two readings are equal and either the key is up or a
                // boost is already active. Example with device_volume 15 and step 2: a first up
                // press gives step 3, a gain of 600 mB (6 dB) and the status " 18", while a down
                // press gives step 1. The labelled break skips the system volume change. With no
                // enhancer, an up press at equal readings still lands here and leaves the system
                // volume unchanged.
                boost:
                {
                    // at the top of the system volume, the loudness enhancer takes over
                    if (stream_volume == device_volume) {
                        int step = PlayerSingleURLActivity.volumeStep;
                        if (step != 0 || isUp) {
                            // step < 10 caps the boost at 10 steps, i.e. 2000 mB (20 dB).
                            if (isFirstPress && isUp && step < 10) {
                                PlayerSingleURLActivity.volumeStep = step + 1;
                            } else if (!isUp && step > 0) {
                                PlayerSingleURLActivity.volumeStep = step - 1;
                            }
                            if (enhancer != null) {
                                // setTargetGain takes millibels, hence volumeStep * 200.
                                try {
                                    enhancer.setTargetGain(PlayerSingleURLActivity.volumeStep * 200);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The shown number counts on past the device reading, so it rises by
                            // one for each boost step.
                            playerView.setCustomErrorMessage(" " + (device_volume + PlayerSingleURLActivity.volumeStep));
                            break boost;
                        }
                    }
                    // disable loudness enhancer
                    if (enhancer != null) {
                        // Leaving boost mode disables the enhancer before the system volume moves;
                        // below, it is enabled again only while volumeStep is above 0.
                        try {
                            enhancer.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // play the default change volume
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, isUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    // Comparing newVolume with stream_volume shows whether the system actually
                    // changed the volume.
                    int newVolume = AppUtils.getVolume(this, false, audioManager);
                    // count presses that no longer raise the volume
                    if (isUp && stream_volume == newVolume) {
                        // Counts up presses in a row that left the volume unchanged; any other
                        // outcome, including a down press, resets the count.
                        playerView.volumeRepeatCount++;
                    } else {
                        playerView.volumeRepeatCount = 0;
                    }
                    // On the fifth such press, when the stream is not muted, the volume is raised
                    // again with FLAG_SHOW_UI so the system panel appears; showIcon then keeps the
                    // value it had before the change.
                    if (playerView.volumeRepeatCount > 4 && !AppUtils.isMuted(audioManager)) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    } else {
                        // A volume of 0 gives an empty status and no volume icon.
                        showIcon = newVolume != 0;
                        // show the volume status
                        playerView.setCustomErrorMessage(showIcon ? UtilityDispatcher.concatIntString(newVolume, " ") : "");
                    }
                }
                // show the icon
                playerView.setIconVolume(showIcon);
                // enable the enhancer while boosting
                if (PlayerSingleURLActivity.loudnessEnhancer != null) {
                    try {
                        // The enhancer is enabled only while a boost step is active, so at step 0
                        // it adds no gain.
                        PlayerSingleURLActivity.loudnessEnhancer.setEnabled(PlayerSingleURLActivity.volumeStep > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // setHighlight marks the status as boosted while volumeStep is above 0.
                playerView.setHighlight(PlayerSingleURLActivity.volumeStep > 0);
                // hide the volume status after a moment
                playerView.postDelayed(playerView.hideRunnable, 800L);
                return true;
            }
            default:
                // Any other key shows the controller and is consumed, unless input is locked.
                if (!inputLocked) {
                    playerView.showController();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // on key up event
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        // Releasing a volume key is consumed too, as in onKeyDown, and the 800 ms hide of the
        // volume status is armed again.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            // pass the other keys
            handled = super.onKeyUp(keyCode, event);
        } else {
            playerView.postDelayed(playerView.hideRunnable, 800L);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onPause() {
        // Goes through the static helper, which does nothing when onDestroy has already cleared
        // the player.
        super.onPause();
        // pause the video when leaving the app
        PlayerSingleURLActivity.setPlayWhenReady(false);
    }

    /**
     * After onStop, both onRestart and onResume ask to play; setting playWhenReady to true a
     * second time changes nothing.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        PlayerSingleURLActivity.setPlayWhenReady(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PlayerSingleURLActivity.setPlayWhenReady(true);
    }

    /**
     * Pausing again here, after onPause has already paused, changes nothing.
     */
    @Override
    public final void onStop() {
        super.onStop();

        PlayerSingleURLActivity.setPlayWhenReady(false);
    }

    /**
     * Teardown order: the timer and receiver go first, then the close broadcast, which still needs
     * the player's session id, then the media session, released before the player it was built
     * around, and then the player itself. Setting the static player to null turns setPlayWhenReady
     * and seekBy into no-ops for later callers.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // remove timer
        if (countDownTimer != null) {
            // Cancelling keeps the timer from firing after the activity is gone.
            countDownTimer.cancel();
        }
        try {
            // remove receiver
            if (batteryReceiver != null) {
                // The field is non-null only when onCreate registered it, which avoids the
                // IllegalArgumentException that unregisterReceiver throws for a receiver that was
                // never registered.
                unregisterReceiver(batteryReceiver);
            }
            // Release resources
            if (player != null) {
                broadcastAudioSession(false);

                if (mediaSessionConnector != null) {
                    mediaSessionConnector.release();
                }
                player.removeListener(playerListener);
                player.clearMediaItems();
                player.release();
                player = null;
                // Cleared so that the next activity instance does not find a released enhancer in
                // the static field.
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                    loudnessEnhancer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
