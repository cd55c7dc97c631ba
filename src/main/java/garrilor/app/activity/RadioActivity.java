/*
 * Plays radio streams from the catalog: onCreate builds one ExoPlayer with an HTTP source that
 * follows cross-protocol redirects and binds the grid and controls. It posts a TaskRunnable, which
 * runs after onCreate returns. preparePlayback loads the stream chosen by
 * AppConstants.radioPosition and starts it. startPlayback and pausePlayback keep the play button
 * icon in step with the player, and startPlayback requests audio focus each time. updateEmptyView
 * switches between the grid and the empty view. onDestroy gives up focus and releases the player
 * and storage.
 */
package garrilor.app.activity;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.api.ApiClient2;
import app.api.AppStorage;
import app.dispatch.TaskRunnable;
import app.handlers.BaseActivity;
import app.handlers.RadioAudioFocusListener;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;
import config.AppConstants;
import loading.LoadingDialog;
import model.Channel;

import garrilor.app.R;

/**
 * The radio streams of the catalog as cards (RadioStreamLoadTask); a card plays its stream in the
 * shared player, and losing audio focus pauses it.
 */
public class RadioActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances; onDestroy releases it and sets it to null.
     */
    public static ExoPlayer player;
    public AppStorage storage;
    public ApiClient2 settingsStore;
    public LoadingDialog progressDialog;
    /**
     * updateEmptyView decides between the grid and the empty view by whether this list is empty.
     */
    public final ArrayList<Channel> streams = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView playButton;
    public TextView nameText;
    public AudioManager audioManager;
    /**
     * The focus listener registered on each startPlayback and abandoned in onDestroy.
     */
    public RadioAudioFocusListener focusListener;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_radio;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.backgroundOverlay).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btn_back).setOnClickListener(new ActionClickListener(7, this));
        if (AppUtils.isTv(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        storage = new AppStorage(this);
        settingsStore = new ApiClient2(this);
        progressDialog = new LoadingDialog(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new RadioAudioFocusListener(this);

        // The user agent set in the settings is sent only when one is set.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // An empty user agent leaves the factory's default in place.
        if (!settingsStore.getUserAgent().isEmpty()) {
            httpFactory.setUserAgent(settingsStore.getUserAgent());
        }
        player = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(httpFactory)).build();

        nameText = findViewById(R.id.channel_name);
        playButton = findViewById(R.id.btn_play_pause);
        playButton.setOnClickListener(view -> {
            // A player that is still buffering does not count as playing, so a tap then calls
            // startPlayback.
            if (player.isPlaying()) {
                pausePlayback();
            } else {
                startPlayback();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        // Eight columns on TV, six elsewhere.
        recyclerView.setLayoutManager(new GridLayoutManager(this, AppUtils.isTv(this) ? 8 : 6));

        // A Handler built without a looper uses the current one, the main looper here, so the
        // runnable runs after onCreate returns.
        new Handler().post(new TaskRunnable(17, this));
    }

    /** Loads the stream at AppConstants.radioPosition of AppConstants.radioStreams and plays it. */
    public final void preparePlayback() {
        // radioPosition must be a valid index into radioStreams, or get throws
        // IndexOutOfBoundsException.
        Channel channel = AppConstants.radioStreams.get(AppConstants.radioPosition);
        nameText.setText(channel.name);
        // live_format 1 selects ".ts", as for live channels.
        String format = settingsStore.prefs.getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";
        // setMediaItem replaces any previous stream; prepare must follow before playback can
        // start.
        player.setMediaItem(MediaItem.fromUri(settingsStore.buildStreamUrl(channel.streamId, format)));
        player.prepare();
        startPlayback();
    }

    public final void startPlayback() {
        // The focus result is not checked, so playback starts even when focus is refused.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        player.play();
        // The button shows pause while playing and play while paused, matching pausePlayback.
        playButton.setImageResource(R.drawable.ic_media_pause);
    }

    public final void pausePlayback() {
        player.pause();
        playButton.setImageResource(R.drawable.ic_player_play_arrow);
    }

    /** Shows the grid, or the empty view when there is no radio stream. */
    public final void updateEmptyView() {
        boolean empty = streams.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.emptyStateContainer).setVisibility(empty ? View.VISIBLE : View.GONE);
        // On TV, focus moves to the grid so the remote can navigate the cards.
        if (!empty && AppUtils.isTv(this)) {
            recyclerView.requestFocus();
        }
    }

    @Override
    public final void onDestroy() {
        // Focus is abandoned before release so the listener is no longer called for a released
        // player.
        audioManager.abandonAudioFocus(focusListener);
        player.release();
        player = null;
        if (progressDialog.isShowing()) {
            // A dialog still showing at destroy would leak its window.
            progressDialog.dismiss();
        }
        // Closes the storage opened in onCreate.
        storage.close();
        super.onDestroy();
    }
}
