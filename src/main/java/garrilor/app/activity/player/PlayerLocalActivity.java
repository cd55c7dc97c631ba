/*
 * Runs a landscape, full-screen player for one channel URL taken from the launching intent's
 * extras. It builds an ExoPlayer with an AudioRendererFactory, caption-aware track selection and a
 * media source chosen from the URL's inferred content type. The engine, loudness enhancer and key
 * flags are static, so the static helpers setPlaybackActive and seekBy act on whichever engine
 * onCreate last built, and onDestroy releases it and sets it back to null. Lifecycle callbacks
 * pause and resume through setPlaybackActive, and a nested listener drives the progress bar, sleep
 * timer and audio-effect session. onKeyDown maps remote, gamepad and volume keys to seeking,
 * play/pause and a stepped loudness boost above maximum system volume.
 */
package garrilor.app.activity.player;

import app.dispatch.UtilityDispatcher;
import C1.s1_2;
import C1.t_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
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
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.SubtitleView;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Locale;

import app.api.ApiClient;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import app.media2.AudioRendererFactory;
import app.media2.TrackSelection;
import androidx.media3.ui.DefaultTrackNameProvider;

import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;

import app.ui.click.ActionClickListener;

import app.dialog.CipherTaskHandler;

import device.DeviceType;

import app.player.timers.LocalTimer;

import app.dialogs.ToastUtils;

import garrilor.app.R;
import garrilor.app.util.player.CustomPlayerView;

public class PlayerLocalActivity extends BaseActivity {

    /**
     * Shared cookie store with the ACCEPT_ORIGINAL_SERVER policy; onCreate reinstalls it as the
     * process default after createDataSourceFactory has replaced the default.
     */
    public static final CookieManager cookieManager;
    /**
     * Static so the static helpers and the key handler can reach the engine; it is null before
     * onCreate builds it and after onDestroy releases it, which is why callers check for null.
     */
    public static ExoPlayer player;
    /**
     * When true, onKeyDown ignores seek, confirm and unmapped keys, but media play/pause, headset
     * and volume keys still work.
     */
    public static boolean keysLocked;
    /**
     * Read only on TV: when set, Back during playback hides the controller instead of finishing.
     */
    public static boolean pauseOnBack;
    public static boolean isTelevision;
    /**
     * Created for the current audio session id in onCreate and onAudioSessionIdChanged, releasing
     * any previous instance first; released and nulled in onDestroy.
     */
    public static LoudnessEnhancer volumeBoost;
    /**
     * Boost step from 0 to 10, raised only while system volume is at maximum; each step adds 200
     * mB of target gain, so step 3 means 600.
     */
    public static int volumeBoostLevel;
    public CustomPlayerView playerView;
    public ImageView fullscreenButton;
    public TextView titleView;
    public ProgressBar progressBar;
    public BatteryReceiver batteryReceiver;
    public MediaSession sessionManager;
    public PlayerEventListener playerListener;
    public String channelTitle;
    public String channelUrl;
    public DefaultBandwidthMeter bandwidthMeter;
    public ApiClient uiHelper;
    /**
     * Sleep timer, created at most once, on the first ready state; cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Derived in onCreate from the configured minutes; 30 minutes gives 30 × 60 × 1000 = 1,800,000
     * ms.
     */
    public long autoStopMillis;
    public AudioManager audioManager;
    public DefaultDataSourceFactory dataSourceFactory;

    /**
     * The three resize listeners form a cycle: each applies its mode and then installs the next
     * one on the fullscreen button, so presses step through fullscreen, zoom and fit, then start
     * again.
     */
    public final FullscreenClickListener fullscreenClickListener = new FullscreenClickListener();
    public final ZoomClickListener zoomClickListener = new ZoomClickListener();
    public final FitClickListener fitClickListener = new FitClickListener();

    /**
     * Empty defaults only; onCreate replaces both with the intent extras.
     */
    public PlayerLocalActivity() {
        channelTitle = "";
        channelUrl = "";
    }

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden spinner takes no layout space; called from the
     * playback-state listener and the error path.
     */
    public static void setProgressVisible(PlayerLocalActivity activity, boolean visible) {
        if (visible) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Pausing changes state only when the engine is set to play when ready, so an already paused
     * engine is left alone. Errors are logged, never thrown, because lifecycle callbacks call
     * this.
     */
    public static void setPlaybackActive(boolean active) {
        try {
            if (player != null) {
                if (active) {
                    player.setPlayWhenReady(true);
                    player.getPlaybackState();
                } else if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    player.getPlaybackState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clamps the target to [0, duration]. From 5000 ms, -10000 gives 0, and from 95000 ms in a
     * 100000 ms item, +10000 gives 100000. An unknown duration (C.TIME_UNSET) leaves only the
     * lower bound of 0.
     */
    public static void seekBy(long amount) {
        try {
            if (player != null) {
                long pos = Math.max(0L, player.getDuration() == C.TIME_UNSET ? player.getCurrentPosition() + amount : Math.min(player.getCurrentPosition() + amount, player.getDuration()));
                player.seekTo(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_player_local;
    }

    /**
     * Each call installs a new CookieManager as the process-wide default cookie handler, so
     * onCreate puts the static cookieManager back afterwards. With useBandwidthMeter the shared
     * meter becomes the HTTP transfer listener and is also handed to the outer factory, so
     * downloads feed its estimate; with false neither gets it. Redirects may cross between http
     * and https, and a POST stays a POST on a 302.
     */
    public final DefaultDataSourceFactory createDataSourceFactory(boolean useBandwidthMeter) {
        DefaultBandwidthMeter meter = useBandwidthMeter ? bandwidthMeter : null;
        CookieManager cm = new CookieManager();
        cm.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cm);
        DefaultHttpDataSource.Factory options = new DefaultHttpDataSource.Factory();
        options.setUserAgent(Util.getUserAgent(this, "ExoPlayerDemo"));
        options.setTransferListener(meter);
        options.setAllowCrossProtocolRedirects(true);
        options.setKeepPostFor302Redirects(true);
        return new DefaultDataSourceFactory(this, meter, options);
    }

    /**
     * Tells the system that an audio-effect control session is opening or closing for the engine's
     * current audio session id; the content-type extra is sent only on open. player must be
     * non-null here. A SecurityException from the broadcast is printed, not thrown.
     */
    public final void sendAudioEffectSession(boolean open) {
        Intent intent = new Intent(open ?
                AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION :
                AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        if (open) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation and window flags are applied before any view is looked up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.setTransparentStatusBar(this);
        // The TV flag gates later choices: becoming-noisy handling, the battery icon, the lock
        // button and the sleep timer.
        isTelevision = AppUtils.isTv(this);
        autoStopMillis = AppConstants.sleepTimerMinutes * 60L * 1000L;
        Intent intent = getIntent();
        channelTitle = intent.getStringExtra("channel_title");
        channelUrl = intent.getStringExtra("channel_url");
        uiHelper = new ApiClient(this);
        progressBar = findViewById(R.id.exo_controller_progress);
        titleView = findViewById(R.id.player_title_view);
        Context context = getApplicationContext();
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        // Built after the meter exists; this call replaces the default cookie handler, which the
        // next check restores to the shared static manager.
        dataSourceFactory = createDataSourceFactory(true);
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        DefaultExtractorsFactory extractors = AppUtils.createAllocator();
        AudioRendererFactory audioRendererFactory = new AudioRendererFactory(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        CaptioningManager captioningManager = (CaptioningManager) getSystemService("captioning");
        // With system captions turned off, selection flag 1 is added to the ignored text selection
        // flags, so that flag alone no longer gets a text track picked.
        if (!captioningManager.isEnabled()) {
            DefaultTrackSelector.Parameters currentParams = trackSelector.getParameters();
            DefaultTrackSelector.Parameters.Builder newParams = currentParams.buildUpon();
            newParams.setIgnoredTextSelectionFlags(1);
            trackSelector.setParameters(newParams.build());
        }
        // A caption locale from system settings becomes the preferred subtitle language, given as
        // its three-letter ISO code.
        Locale locale = captioningManager.getLocale();
        if (locale != null) {
            DefaultTrackSelector.Parameters currentParams = trackSelector.getParameters();
            DefaultTrackSelector.Parameters.Builder newParams = currentParams.buildUpon();
            newParams.setPreferredTextLanguage(locale.getISO3Language());
            trackSelector.setParameters(newParams.build());
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The engine uses the audio renderer factory and a media source factory built on the
        // extractors from AppUtils.createAllocator; AppUtils.attachPlayer links the renderer
        // factory to the engine only after build.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this, audioRendererFactory);
        builder.setTrackSelector(trackSelector);
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(this, extractors);
        builder.setMediaSourceFactory(sourceFactory);
        player = builder.build();
        AppUtils.attachPlayer(audioRendererFactory, player);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
        // Passing true lets the engine handle audio focus using these movie/media attributes.
        player.setAudioAttributes(audioAttributes, true);
        // Pausing when headphones are unplugged is turned off on TV only.
        player.setHandleAudioBecomingNoisy(!isTelevision);
        // Any earlier session is released before a session is built for the new engine; an
        // IllegalStateException from building is printed and startup continues.
        if (sessionManager != null) {
            sessionManager.release();
        }
        try {
            sessionManager = new MediaSession.Builder(this, player).setCallback(new t_2()).build();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        new CipherTaskHandler(this);
        SharedPreferences prefs = getSharedPreferences("streambox_sph", MODE_PRIVATE);
        prefs.edit();
        playerView = findViewById(R.id.exo_playback_view);
        playerView.setPlayer(player);
        playerView.setShowVrButton(false);
        // The subtitle button follows the ui_player_subtitle preference, default true; the
        // controller shows itself automatically and does not hide on touch.
        playerView.setShowSubtitleButton(prefs.getBoolean("ui_player_subtitle", true));
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowShuffleButton(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new TrackSelection(this));
        playerView.setControllerVisibilityListener(new s1_2(20, this));
        // Swaps the controller's private trackNameProvider for a resource-backed one
        try {
            PlayerControlView uiHolder = playerView.findViewById(R.id.exo_controller);
            Resources res = getResources();
            DefaultTrackNameProvider renderer = new DefaultTrackNameProvider(res);
            // The field is looked up by name; if it is missing or inaccessible the exception is
            // printed and the controller keeps its own provider.
            Field uiField = PlayerControlView.class.getDeclaredField("trackNameProvider");
            uiField.setAccessible(true);
            uiField.set(uiHolder, renderer);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            CaptioningManager capMgr = (CaptioningManager) getSystemService("captioning");
            SubtitleView subtitleView = playerView.getSubtitleView();
            boolean isLargeScreen = AppUtils.isLargeScreen(this);
            // The scale comes from the system caption font scale, with the TV-or-large-screen flag
            // passed to AppUtils.scaleFor.
            float scale = AppUtils.scaleFor(captioningManager.getFontScale(), isTelevision || isLargeScreen);
            if (subtitleView != null) {
                CaptioningManager.CaptionStyle systemStyle = capMgr.getUserStyle();
                CaptionStyleCompat customStyle = CaptionStyleCompat.createFromCaptionStyle(systemStyle);
                // Each user caption attribute is used only when the system style defines it;
                // otherwise the fixed fallback on the same line is used.
                int fgColor = systemStyle.hasForegroundColor() ? customStyle.foregroundColor : -1;
                int bgColor = systemStyle.hasBackgroundColor() ? customStyle.backgroundColor : 0;
                int winColor = systemStyle.hasWindowColor() ? customStyle.windowColor : 0;
                int edgeType = systemStyle.hasEdgeType() ? customStyle.edgeType : 1;
                int edgeColor = systemStyle.hasEdgeColor() ? customStyle.edgeColor : -16777216;
                Typeface tf = customStyle.typeface;
                if (tf == null) {
                    tf = Typeface.DEFAULT;
                }
                // Rebuilt with style 0 from the user's typeface, or from Typeface.DEFAULT when
                // none is set.
                tf = Typeface.create(tf, 0);
                subtitleView.setStyle(new CaptionStyleCompat(fgColor, bgColor, winColor, edgeType, edgeColor, tf));
                // Embedded cue styling is switched off, so the style set just above decides how
                // subtitles look.
                subtitleView.setApplyEmbeddedStyles(false);
                subtitleView.setBottomPaddingFraction(0.05333333f);
                subtitleView.setFractionalTextSize(AppUtils.fontSizeFor(this, scale));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Playback is set up only when DeviceType.isOnline is true and both extras are non-empty;
        // otherwise a toast explains why. The listener and buttons below are wired on every path.
        if (DeviceType.isOnline(this)) {
            if (!channelTitle.isEmpty() && !channelUrl.isEmpty()) {
                titleView.setText(channelTitle);
                Uri uri = Uri.parse(channelUrl);
                // The inferred type picks the source: 0 gets DASH, 1 SmoothStreaming, 2 HLS and 3
                // RTSP, and any other value, 4 included, gets a progressive source with a fresh
                // DefaultExtractorsFactory. A URL ending in .m3u8 infers to 2 and takes the HLS
                // branch.
                int type = Util.inferContentType(uri);
                MediaItem mediaItem = MediaItem.fromUri(uri);
                BaseMediaSource mediaSource;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    DefaultDataSourceFactory dataSourceFactory = this.dataSourceFactory;
                                    DefaultExtractorsFactory sourceExtractors = new DefaultExtractorsFactory();
                                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, sourceExtractors).createMediaSource(mediaItem);
                                } else {
                                    DefaultDataSourceFactory dataSourceFactory = this.dataSourceFactory;
                                    DefaultExtractorsFactory sourceExtractors = new DefaultExtractorsFactory();
                                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, sourceExtractors).createMediaSource(mediaItem);
                                }
                            } else {
                                RtspMediaSource.Factory rtspFactory = new RtspMediaSource.Factory();
                                mediaSource = rtspFactory.createMediaSource(mediaItem);
                            }
                        } else {
                            DefaultDataSourceFactory manifestDataSourceFactory = this.dataSourceFactory;
                            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(manifestDataSourceFactory);
                            mediaSource = hlsFactory.createMediaSource(mediaItem);
                        }
                    } else {
                        DefaultDataSourceFactory manifestDataSourceFactory = this.dataSourceFactory;
                        // The chunk source uses the metered factory, and the second argument is a
                        // new unmetered factory whose creation also replaces the default cookie
                        // handler again.
                        DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(manifestDataSourceFactory);
                        DefaultDataSourceFactory mediaDataSourceFactory = createDataSourceFactory(false);
                        SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(chunkSourceFactory, mediaDataSourceFactory);
                        mediaSource = ssFactory.createMediaSource(mediaItem);
                    }
                } else {
                    DefaultDataSourceFactory manifestDataSourceFactory = this.dataSourceFactory;
                    DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(manifestDataSourceFactory);
                    DefaultDataSourceFactory mediaDataSourceFactory = createDataSourceFactory(false);
                    DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(chunkSourceFactory, mediaDataSourceFactory);
                    mediaSource = dashFactory.createMediaSource(mediaItem);
                }
                player.setMediaSource(mediaSource);
                try {
                    // The enhancer is bound to the engine's current audio session id, so any old
                    // one is released and a new one made before prepare; errors are printed, not
                    // thrown.
                    if (volumeBoost != null) {
                        volumeBoost.release();
                    }
                    int sessionId = player.getAudioSessionId();
                    LoudnessEnhancer boostEffect = new LoudnessEnhancer(sessionId);
                    volumeBoost = boostEffect;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The effect session is opened before prepare, so equalizers can attach before
                // audio starts.
                sendAudioEffectSession(true);
                player.prepare();
                player.setPlayWhenReady(true);
            } else {
                Toast.makeText(this, getString(R.string.msg_empty_source), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.msg_connected_to_the_internet), Toast.LENGTH_SHORT).show();
        }
        playerListener = new PlayerEventListener();
        player.addListener(playerListener);
        fullscreenButton = findViewById(R.id.exo_fullscreen_button);
        fullscreenButton.setOnClickListener(fullscreenClickListener);
        ImageView batteryIcon = findViewById(R.id.exo_player_battery);
        // The battery icon works only off TV; onDestroy unregisters the receiver only when it was
        // created here.
        if (!isTelevision) {
            batteryReceiver = new BatteryReceiver(batteryIcon);
            IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            registerReceiver(batteryReceiver, batteryFilter);
        } else {
            batteryIcon.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.exo_video_zoom_screen).setOnClickListener(new ActivityClickHandler(13, this));
        findViewById(R.id.exo_lock_screen).setOnClickListener(new ActionClickListener(14, this));
        // The lock button is hidden on TV, although its click handler was set just above.
        if (isTelevision) {
            findViewById(R.id.exo_lock_screen).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown runs in this order: the timer is cancelled and the receiver unregistered; with
        // the engine still alive, the effect session closes and the media session is released;
        // then the listener is detached and the static engine released and nulled. The enhancer
        // goes last. One catch covers every step, so an exception part way skips the rest.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
            if (player != null) {
                sendAudioEffectSession(false);
                if (sessionManager != null) {
                    sessionManager.release();
                }
                player.removeListener(playerListener);
                player.clearMediaItems();
                player.release();
                player = null;
            }
            if (volumeBoost != null) {
                volumeBoost.release();
                volumeBoost = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unknown key codes go straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is handled only on TV. When pauseOnBack is set and playback is running,
                // Back just hides the controller and consumes the key; otherwise it finishes and
                // still passes the key to the superclass.
                if (AppUtils.isTv(this)) {
                    if (pauseOnBack && player != null && player.isPlaying()) {
                        playerView.hideController();
                        return true;
                    }
                    finish();
                }
                break;
            // Right and R1 move to the next playlist item when there is one, else seek 10 s
            // forward; left and L1 mirror this backwards. When keys are locked or there is no
            // engine, the key falls through to the superclass.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_BUTTON_R1:
                if (!keysLocked && player != null) {
                    if (player.hasNextMediaItem()) {
                        player.seekToNextMediaItem();
                    } else {
                        seekBy(10000L);
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_BUTTON_L1:
                if (!keysLocked && player != null) {
                    if (player.hasPreviousMediaItem()) {
                        player.seekToPreviousMediaItem();
                    } else {
                        seekBy(-10000L);
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!keysLocked && player != null) {
                    seekBy(-10000L);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!keysLocked && player != null) {
                    seekBy(10000L);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_SPACE:
            // Confirm-style keys toggle from isPlaying, not from play-when-ready, and are ignored
            // while keys are locked.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_BUTTON_START:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (player != null && !keysLocked) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;
            // Play and pause set the state directly and select toggles; unlike the keys above,
            // these work even while keysLocked is true.
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player != null) {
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
                }
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player != null) {
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // isKeyUp means the volume-up key, not a key release. isKeyDown is true only for
                // the first press of an auto-repeat and is forced false when there is no enhancer.
                // The pending overlay hide is cancelled here and posted again 800 ms later at the
                // end.
                boolean isKeyUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                boolean isKeyDown = event.getRepeatCount() == 0;
                playerView.removeCallbacks(playerView.hideRunnable);
                int oldLevel = AppUtils.getVolume(this, false, audioManager);
                int maxLevel = AppUtils.getVolume(this, true, audioManager);
                boolean isOldUp = oldLevel != 0;
                // Any press below maximum volume resets the boost to 0, so leaving maximum also
                // disables the enhancer further down.
                if (oldLevel != maxLevel) {
                    volumeBoostLevel = 0;
                }
                LoudnessEnhancer boost = volumeBoost;
                if (boost == null) {
                    isKeyDown = false;
                }
                // At maximum system volume the keys step the loudness boost instead
                if (oldLevel == maxLevel &&
                        (volumeBoostLevel != 0 || isKeyUp)) {
                    // A step up needs a first press of volume up and stops at 10, while steps down
                    // follow every repeat. Example: max 15, step 2, one press of volume up gives
                    // step 3, a target gain of 600 mB and the label " 18".
                    if (isKeyDown && isKeyUp && volumeBoostLevel < 10) {
                        volumeBoostLevel++;
                    } else if (!isKeyUp && volumeBoostLevel > 0) {
                        volumeBoostLevel--;
                    }
                    if (boost != null) {
                        try {
                            boost.setTargetGain(volumeBoostLevel * 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    playerView.setCustomErrorMessage(" " + (maxLevel + volumeBoostLevel));
                } else {
                    // This branch runs below maximum, or at maximum with no boost and a down
                    // press. The enhancer is turned off, and the music stream steps with sound and
                    // vibration suppressed.
                    if (boost != null) {
                        try {
                            boost.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int direction = isKeyUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    int newLevel = AppUtils.getVolume(this, false, audioManager);
                    // A volume-up press that leaves the level unchanged counts as a repeat; from
                    // the fifth such press in a row, when not muted, the stream is raised again
                    // with the system volume UI shown. Otherwise the label shows the new level, or
                    // is empty at 0, and that zero check feeds setIconVolume.
                    if (isKeyUp && oldLevel == newLevel) {
                        playerView.volumeRepeatCount++;
                    } else {
                        playerView.volumeRepeatCount = 0;
                    }
                    if (playerView.volumeRepeatCount > 4 && !AppUtils.isMuted(audioManager)) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    } else {
                        isOldUp = newLevel != 0;
                        playerView.setCustomErrorMessage(isOldUp ? UtilityDispatcher.concatIntString(newLevel, " ") : "");
                    }
                }
                playerView.setIconVolume(isOldUp);
                // Whatever path ran above, the enhancer ends up enabled only while the step is
                // above 0.
                if (volumeBoost != null) {
                    try {
                        volumeBoost.setEnabled(volumeBoostLevel > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                playerView.setHighlight(volumeBoostLevel > 0);
                playerView.postDelayed(playerView.hideRunnable, 800L);
                return true;
            default:
                if (!keysLocked) {
                    playerView.showController();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing a volume key also posts the overlay hide after 800 ms and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.hideRunnable, 800L);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Playback pauses in both onPause and onStop and resumes in both onResume and onRestart;
     * setPlaybackActive does nothing without an engine.
     */
    @Override
    public final void onPause() {
        super.onPause();
        setPlaybackActive(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        setPlaybackActive(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setPlaybackActive(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        setPlaybackActive(false);
    }

    public final class PlayerEventListener implements Player.Listener {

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
            // The screen stays on only while the engine is actually playing.
            playerView.setKeepScreenOn(isPlaying);
        }

        @Override
        public final void onPlaybackStateChanged(int state) {
            // Ready (3) hides the spinner and, off TV with the sleep timer enabled, starts it once
            // with autoStopMillis; buffering (2) shows the spinner. Other states leave the spinner
            // as it is.
            if (state == 3) {
                setProgressVisible(PlayerLocalActivity.this, false);
                if (!isTelevision && countDownTimer == null && AppConstants.sleepTimerEnabled) {
                    countDownTimer = new LocalTimer(PlayerLocalActivity.this, autoStopMillis).start();
                }
            } else if (state == 2) {
                setProgressVisible(PlayerLocalActivity.this, true);
            }
        }

        @Override
        public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public final void onVideoSizeChanged(VideoSize videoSize) {
        }

        @Override
        public final void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public final void onAudioSessionIdChanged(int audioSessionId) {
            // A new audio session id leaves the old enhancer bound to the old session, so the
            // enhancer is replaced and the effect session reopened for the new id.
            try {
                if (volumeBoost != null) {
                    volumeBoost.release();
                }
                volumeBoost = new LoudnessEnhancer(audioSessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendAudioEffectSession(true);
        }

        @Override
        public final void onPlayerError(PlaybackException error) {
            // Unless the activity is finishing, an error stops playback, hides the spinner and
            // shows a toast with the error code name; the activity stays open.
            if (!isFinishing()) {
                player.stop();
                setProgressVisible(PlayerLocalActivity.this, false);
                ToastUtils.show(PlayerLocalActivity.this, "Failed : ".concat(error.getErrorCodeName()), 0);
            }
        }

        @Override
        public final void onRenderedFirstFrame() {
        }

        @Override
        public final void onPlaybackSuppressionReasonChanged(int reason) {
        }

        @Override
        public final void onTracksChanged(Tracks tracks) {
        }

        @Override
        public final void onPlaylistMetadataChanged(MediaMetadata metadata) {
        }

        @Override
        public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override
        public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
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

    private final class FullscreenClickListener implements View.OnClickListener {
        private FullscreenClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Applies resize mode 3 and hands the next press to ZoomClickListener.
            playerView.setResizeMode(3);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            playerView.showController();
            AppUtils.showOverlay(playerView, "Full Scree");
            fullscreenButton.setOnClickListener(zoomClickListener);
        }
    }

    private final class ZoomClickListener implements View.OnClickListener {
        private ZoomClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Applies resize mode 4 and hands the next press to FitClickListener.
            playerView.setResizeMode(4);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            playerView.showController();
            AppUtils.showOverlay(playerView, "Zoom");
            fullscreenButton.setOnClickListener(fitClickListener);
        }
    }

    private final class FitClickListener implements View.OnClickListener {
        private FitClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Applies resize mode 0 and returns the cycle to FullscreenClickListener.
            playerView.setResizeMode(0);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
            playerView.showController();
            AppUtils.showOverlay(playerView, "Fit");
            fullscreenButton.setOnClickListener(fullscreenClickListener);
        }
    }
}
