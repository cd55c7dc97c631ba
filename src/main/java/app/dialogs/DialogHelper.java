/*
 * Builds the app's modal dialogs: subscription, download, rating, network-failure and permission
 * prompts, a promo image, player video and audio details, a two-column picker and an options menu.
 * The show methods share the static dialog field. Except when showVideoInfo gets a null player,
 * each one first calls dismissDialog, builds a title-less Dialog, picks a large or small layout
 * through AppUtils.isLargeScreen and binds its buttons. Buttons that only close use
 * DialogClickListener or its subclasses; the other buttons pass the caller's callback to handler
 * classes. Every dialog gets a transparent background and an animation before show(), and its
 * window layout after it.
 */
package app.dialogs;

import app.dispatch.RecyclerViewUtils;

import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;

import app.adapter.ClickHandler;
import app.adapter.RadioOptionAdapter;

import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;
import app.ui.click.ActionClickListener3;
import app.ui.click.MultiActionClickListener;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import app.model.OptionItem;

import app.listeners.ChoiceClickListener;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.media3.exoplayer.ExoPlayer;

import garrilor.app.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Static-only helper: the dialog field below is its only state, so each show method replaces what
 * the previous one stored, and the listeners act on whichever dialog is current at click time.
 */
public final class DialogHelper {

    /**
     * Holds the most recent dialog from any show method. A later call first closes the earlier one,
     * so one dialog is on screen at a time.
     */
    public static Dialog dialog;

    public interface DismissCallback { void onDismiss(); }
    public interface CancelCallback { void onCancel(); }
    public interface ClickCallback { void onCancel(); }
    public interface KeyCallback { void onKey(int keyCode); }
    public interface ActionCallback { void onAction(); }
    /**
     * showScreenPicker calls onFirst and then onSelected, in that order, when a choice arrives;
     * OptionKeyListener calls only onFirst, on back.
     */
    public interface OptionCallback {
        void onFirst();
        void onSelected(int keyCode);
    }
    /** Closes the shared dialog (a cancel or back button); the number only tells the buttons apart. */
    public static class DialogClickListener implements View.OnClickListener {
        /**
         * The argument is not stored, so every instance behaves the same whatever number it gets.
         */
        public DialogClickListener(int button) {
        }

        @Override
        public void onClick(View view) {
            // Reads the static field at click time, so it closes this button's own dialog only as
            // long as no later show call has replaced the reference.
            dismissDialog();
        }
    }
    /**
     * The numbered subclasses add no behaviour of their own; each one only forwards its number, so
     * any of them closes the shared dialog exactly like DialogClickListener.
     */
    public static final class PromptClickListener extends DialogClickListener { public PromptClickListener(int button) { super(button); } }
    public static final class PromptClickListener2 extends DialogClickListener { public PromptClickListener2(int button) { super(button); } }
    public static final class PromptClickListener3 extends DialogClickListener { public PromptClickListener3(int button) { super(button); } }
    public static final class PromptClickListener4 extends DialogClickListener { public PromptClickListener4(int button) { super(button); } }
    public static final class PromptClickListener5 extends DialogClickListener { public PromptClickListener5(int button) { super(button); } }
    /**
     * Always passes 0, the only subclass whose constructor takes no argument.
     */
    public static final class PromptClickListener6 extends DialogClickListener { public PromptClickListener6() { super(0); } }

    /** Kind 0 opens the promo's link, kind 1 the app's store page to rate it; both close the dialog. */
    public static final class PromptClickListener7 implements View.OnClickListener {
        private final Activity activity;
        private final int kind;

        public PromptClickListener7(Activity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            // The dialog is closed before the link is opened, so it is gone even when no app can
            // handle the link and the catch below runs.
            dismissDialog();
            String link = kind == 0 ? AppConstants.promoLinkUrl : "market://details?id=" + activity.getPackageName();
            try {
                // ACTION_VIEW lets the system choose a handler for the link's scheme; when none is
                // installed, ActivityNotFoundException is caught and only its stack trace is
                // printed.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /** Back closes the options dialog, which ignores other ways out, and tells the callback. */
    public static final class OptionKeyListener implements DialogInterface.OnKeyListener {
        private final OptionCallback callback;

        public OptionKeyListener(OptionCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            // Only the key-up of back passes. Back's key-down and every other key return false so
            // normal handling goes on; because showOptionsDialog makes its dialog non-cancelable,
            // this listener is the only way back closes it.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            dismissDialog();
            // The dialog is closed before the callback runs, and returning true consumes the
            // key-up so nothing else handles it.
            callback.onFirst();
            return true;
        }
    }

    public interface CompletionListener { void onComplete(); }
    public interface LogoutListener { void onLogout(); }
    public interface RefreshListener { void onRefresh(); }

    /**
     * Large screens get a two-button layout with focus placed on cancel; small screens get back,
     * cancel and confirm controls. Only the confirm button passes the callback on, through
     * ViewClickHandler on large screens and ActivityClickHandler on small ones.
     */
    public static void showSubscriptionPrompt(Context context, DismissCallback callback) {
        boolean largeScreen = AppUtils.isLargeScreen(context);

        // This closes a dialog that is still on screen before the reference is replaced.
        dismissDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (largeScreen) {
            dialog.setContentView(R.layout.active_alert_large);
            ((ImageView) dialog.findViewById(R.id.logo)).setImageResource(R.drawable.prime_alert);
            ((TextView) dialog.findViewById(R.id.prime_large)).setText(R.string.tv_inactive);
            TextView btnOk = dialog.findViewById(R.id.OK_large);
            btnOk.setText(R.string.active_subscription);
            btnOk.setOnClickListener(new ViewClickHandler(17, callback));
            TextView btnCancel = dialog.findViewById(R.id.cancel);
            btnCancel.setText(R.string.cancel);
            btnCancel.setOnClickListener(new PromptClickListener(2));
            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            // The animation style goes into the window attributes before show(), so it already
            // applies to the entry animation.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            dialog.show();
            // Focus is requested after show(), once the views are attached; on large screens this
            // makes cancel the starting focus target.
            dialog.findViewById(R.id.cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.active_alert);
            ((ImageView) dialog.findViewById(R.id.logo)).setImageResource(R.drawable.prime_alert);
            ((TextView) dialog.findViewById(R.id.prime_small)).setText(R.string.active_subscription);
            ((TextView) dialog.findViewById(R.id.prime)).setText(R.string.tv_inactive);
            dialog.findViewById(R.id.back).setOnClickListener(new PromptClickListener2(2));

            // On the small layout the OK_small view is relabelled as cancel and, like back, only
            // closes the dialog.
            TextView btnOk = dialog.findViewById(R.id.OK_small);
            btnOk.setText(R.string.cancel);
            btnOk.setOnClickListener(new PromptClickListener3(1));

            TextView btnActive = dialog.findViewById(R.id.active_subscription);
            btnActive.setText(R.string.active_subscription);
            btnActive.setOnClickListener(new ActivityClickHandler(21, callback));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;
            dialog.show();
        }

        // Runs once for either branch, after show(): it puts the window into fullscreen and makes
        // it span the screen width with a height that fits the content.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * With a null player the method returns before dismissDialog, so any dialog already on screen
     * stays open. Otherwise two text blocks are built from the player's current video and audio
     * formats, and both the back and refresh controls only close the dialog.
     */
    public static void showVideoInfo(Activity activity, ExoPlayer player, boolean compact) {
        if (player == null) return;

        dismissDialog();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_info);

        dialog.findViewById(R.id.back_video_info).setOnClickListener(new PromptClickListener(1));
        dialog.findViewById(R.id.refresh_video_info).setOnClickListener(new PromptClickListener2(1));

        // Both strings are always overwritten by one of the branches below; the empty values are
        // never shown.
        String videoInfo = "";
        String audioInfo = "";

        Locale locale = AppUtils.locale;

        // Without a video format the video block is fixed text with N/A values.
        if (player.getVideoFormat() != null) {
            int width = player.getVideoFormat().width;
            int height = player.getVideoFormat().height;
            int bitrate = player.getVideoFormat().bitrate;
            float fpsF = player.getVideoFormat().frameRate;
            // Keeps at most one decimal and drops a trailing zero, using DecimalFormat's default
            // half-even rounding: a frame rate of 59.94 shows as "59.9", 25.0 as "25", and 29.97
            // rounds to 30.0 and shows as "30".
            DecimalFormat df = new DecimalFormat("#.#");
            String fps = df.format(fpsF);

            // The compact form leaves out bitrate and frame rate; both forms end with a single
            // newline.
            if (compact) {
                videoInfo = "Video Quality: " + AppUtils.formatQuality(height)
                        + "\n\nVideo Width: " + width
                        + "\n\nVideo Height: " + height + "\n";
            } else {
                videoInfo = "Video Quality: " + AppUtils.formatQuality(height)
                        + "\n\nVideo Width: " + width
                        + "\n\nVideo Height: " + height
                        + "\n\nVideo Bitrate: " + bitrate
                        + "\n\nVideo Frame Rate: " + fps + "\n";
            }
        } else {
            videoInfo = "Video Quality : Unknown resolution\n\nVideo Width: N/A\n\nVideo Height: N/A\n";
        }

        ((TextView) dialog.findViewById(R.id.video_info)).setText(videoInfo);

        // Without an audio format, every audio line reads N/A.
        if (player.getAudioFormat() != null) {
            // Read from the format that the null check above has already tested, so no further
            // null check is needed here.
            int sampleRate = player.getAudioFormat().sampleRate;
            int channelCount = player.getAudioFormat().channelCount;
            String mimeType = player.getAudioFormat().sampleMimeType;

            StringBuilder builder = new StringBuilder("Audio Sample Rate: ").append(sampleRate)
                    .append("\n\nAudio Channels: ").append(channelCount)
                    .append("\n\nAudio Type: ");
            String audioType;
            if (mimeType == null) {
                audioType = "N/A";
            } else {
                // Short codec label for the MIME type; other types are shown as they are
                switch (mimeType) {
                    case "audio/eac3-joc":
                        audioType = "E-AC-3-JOC";
                        break;
                    case "audio/amr-wb":
                        audioType = "AMR-WB";
                        break;
                    case "audio/vnd.dts.hd;profile=lbr":
                        audioType = "DTS Express";
                        break;
                    case "application/dvbsubs":
                        audioType = "DVB";
                        break;
                    case "application/pgs":
                        audioType = "PGS";
                        break;
                    case "audio/vnd.dts":
                        audioType = "DTS";
                        break;
                    case "text/vtt":
                        audioType = "VTT";
                        break;
                    case "audio/vorbis":
                        audioType = "Vorbis";
                        break;
                    case "audio/mpeg-L2":
                        audioType = "MP2";
                        break;
                    case "audio/mp4a-latm":
                        audioType = "AAC";
                        break;
                    case "audio/ac3":
                        audioType = "AC-3";
                        break;
                    case "audio/ac4":
                        audioType = "AC-4";
                        break;
                    case "audio/amr":
                        audioType = "AMR";
                        break;
                    case "audio/wav":
                        audioType = "WAV";
                        break;
                    case "application/x-quicktime-tx3g":
                        audioType = "TX3G";
                        break;
                    case "text/x-ssa":
                        audioType = "SSA";
                        break;
                    case "audio/3gpp":
                        audioType = "AMR-NB";
                        break;
                    case "audio/alac":
                        audioType = "ALAC";
                        break;
                    case "audio/eac3":
                        audioType = "E-AC-3";
                        break;
                    case "audio/flac":
                        audioType = "FLAC";
                        break;
                    case "audio/mpeg":
                        audioType = "MP3";
                        break;
                    case "audio/opus":
                        audioType = "Opus";
                        break;
                    case "audio/vnd.dts.hd":
                        audioType = "DTS-HD";
                        break;
                    case "audio/true-hd":
                        audioType = "TrueHD";
                        break;
                    case "application/x-subrip":
                        audioType = "SRT";
                        break;
                    case "application/ttml+xml":
                        audioType = "TTML";
                        break;
                    default:
                        audioType = mimeType;
                        break;
                }
            }

            // The raw MIME type is always added after the label, so a mapped type shows both
            // lines: "audio/mp4a-latm" gives "Audio Type: AAC" followed by "Audio MIME Type:
            // audio/mp4a-latm".
            audioInfo = builder.append(audioType)
                    .append("\n\nAudio MIME Type: ")
                    .append(mimeType)
                    .append("\n")
                    .toString();
        } else {
            audioInfo = "Audio Sample Rate: N/A\n\nAudio Channels: N/A\n\nAudio Type: N/A\n\nAudio MIME Type: N/A\n";
        }

        ((TextView) dialog.findViewById(R.id.audio_info)).setText(audioInfo);

        RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Apart from the confirm button, the url is not used in this method. That button passes both
     * the callback and the url to ChoiceClickListener on large screens and to ActionClickListener2
     * on small ones; every other control only closes the dialog.
     */
    public static void showDownloadPrompt(Activity activity, String url, CancelCallback callback) {
        boolean largeScreen = AppUtils.isLargeScreen(activity);

        dismissDialog();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (largeScreen) {
            dialog.setContentView(R.layout.active_alert_large);
            ((ImageView) dialog.findViewById(R.id.logo)).setImageResource(R.drawable.ic_download_);
            ((TextView) dialog.findViewById(R.id.prime_large)).setText(R.string.download);

            TextView btnDownload = dialog.findViewById(R.id.OK_large);
            btnDownload.setText(R.string.confirm);
            btnDownload.setOnClickListener(new ChoiceClickListener(callback, url));

            TextView btnCancel = dialog.findViewById(R.id.cancel);
            btnCancel.setText(R.string.decline);
            btnCancel.setOnClickListener(new PromptClickListener3(0));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            dialog.show();
            dialog.findViewById(R.id.cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.active_alert);
            ((ImageView) dialog.findViewById(R.id.logo)).setImageResource(R.drawable.ic_download_);
            ((TextView) dialog.findViewById(R.id.prime_small)).setText(R.string.download_fail);
            ((TextView) dialog.findViewById(R.id.prime)).setText(R.string.download);

            dialog.findViewById(R.id.back)
                    .setOnClickListener(new PromptClickListener5(1));

            TextView btnCancel = dialog.findViewById(R.id.OK_small);
            btnCancel.setText(R.string.decline);
            btnCancel.setOnClickListener(new PromptClickListener4(0));

            TextView btnDownload = dialog.findViewById(R.id.active_subscription);
            btnDownload.setText(R.string.confirm);
            btnDownload.setOnClickListener(new ActionClickListener2(callback, url));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;
            dialog.show();
        }

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The large branch leaves the layout's own logo and texts untouched and passes the activity to
     * MultiActionClickListener for OK. The small branch sets the star icon and rating texts, and
     * its confirm control opens the store page through PromptClickListener7 with kind 1.
     */
    public static void showRatePrompt(Activity activity) {
        dismissDialog();

        boolean largeScreen = AppUtils.isLargeScreen(activity);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (largeScreen) {
            dialog.setContentView(R.layout.active_alert_large);
            dialog.findViewById(R.id.cancel).setOnClickListener(new DialogClickListener(0));
            dialog.findViewById(R.id.OK_large)
                    .setOnClickListener(new MultiActionClickListener(22, activity));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            dialog.show();
            dialog.findViewById(R.id.cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.active_alert);
            ((ImageView) dialog.findViewById(R.id.logo))
                    .setImageResource(R.drawable.ic_star_rate);
            ((TextView) dialog.findViewById(R.id.prime_small)).setText(R.string.rate_now);
            ((TextView) dialog.findViewById(R.id.prime)).setText(R.string.rate_desc);

            // Both back and OK_small only close the dialog; on this layout only the
            // active_subscription view does anything else.
            dialog.findViewById(R.id.back)
                    .setOnClickListener(new PromptClickListener6());
            dialog.findViewById(R.id.OK_small)
                    .setOnClickListener(new PromptClickListener5(3));
            dialog.findViewById(R.id.active_subscription)
                    .setOnClickListener(new PromptClickListener7(activity, 1));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;
            dialog.show();
        }

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows a network-failure alert. Retry passes the callback to MultiActionClickListener on
     * large screens and to ViewClickHandler on small ones; the decline and back controls only
     * close the dialog.
     */
    public static void showAlert(BaseActivity activity, ClickCallback callback) {
        dismissDialog();

        boolean largeScreen = AppUtils.isLargeScreen(activity);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (largeScreen) {
            dialog.setContentView(R.layout.active_alert_large);
            ((ImageView) dialog.findViewById(R.id.logo))
                    .setImageResource(R.drawable.ic_network_fail);
            ((TextView) dialog.findViewById(R.id.prime_large)).setText(R.string.alert_desc);

            TextView btnRetry = dialog.findViewById(R.id.OK_large);
            btnRetry.setText(R.string.confirm);
            btnRetry.setOnClickListener(new MultiActionClickListener(23, callback));

            TextView btnCancel = dialog.findViewById(R.id.cancel);
            btnCancel.setText(R.string.decline);
            btnCancel.setOnClickListener(new PromptClickListener5(2));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            dialog.show();
            dialog.findViewById(R.id.cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.active_alert);
            ((ImageView) dialog.findViewById(R.id.logo))
                    .setImageResource(R.drawable.ic_network_fail);
            ((TextView) dialog.findViewById(R.id.prime_small)).setText(R.string.network_alert);
            ((TextView) dialog.findViewById(R.id.prime)).setText(R.string.alert_desc);

            dialog.findViewById(R.id.back)
                    .setOnClickListener(new PromptClickListener4(1));

            TextView btnCancel = dialog.findViewById(R.id.OK_small);
            btnCancel.setText(R.string.decline);
            btnCancel.setOnClickListener(new DialogClickListener(2));

            TextView btnRetry = dialog.findViewById(R.id.active_subscription);
            btnRetry.setText(R.string.confirm);
            btnRetry.setOnClickListener(new ViewClickHandler(16, callback));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;
            dialog.show();
        }

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows a prompt asking for a permission. Confirm passes the callback to ViewClickHandler on
     * large screens and to ActionClickListener on small ones; the remaining controls only close
     * the dialog.
     */
    public static void showPermissionPrompt(Activity activity, ActionCallback callback) {
        boolean largeScreen = AppUtils.isLargeScreen(activity);

        dismissDialog();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (largeScreen) {
            dialog.setContentView(R.layout.active_alert_large);
            ((ImageView) dialog.findViewById(R.id.logo)).setImageResource(R.drawable.ic_star_rate);
            ((TextView) dialog.findViewById(R.id.prime_large)).setText(R.string.enable_permission);

            TextView btnSettings = dialog.findViewById(R.id.OK_large);
            btnSettings.setText(R.string.confirm);
            btnSettings.setOnClickListener(new ViewClickHandler(14, callback));

            TextView btnCancel = dialog.findViewById(R.id.cancel);
            btnCancel.setText(R.string.decline);
            btnCancel.setOnClickListener(new PromptClickListener(0));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            dialog.show();
            dialog.findViewById(R.id.cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.active_alert);
            ((ImageView) dialog.findViewById(R.id.logo)).setImageResource(R.drawable.ic_star_rate);
            ((TextView) dialog.findViewById(R.id.prime_small)).setText(R.string.permission);
            ((TextView) dialog.findViewById(R.id.prime)).setText(R.string.enable_permission);

            dialog.findViewById(R.id.back)
                    .setOnClickListener(new PromptClickListener2(0));

            TextView btnCancel = dialog.findViewById(R.id.OK_small);
            btnCancel.setText(R.string.decline);
            btnCancel.setOnClickListener(new PromptClickListener5(0));

            TextView btnSettings = dialog.findViewById(R.id.active_subscription);
            btnSettings.setText(R.string.confirm);
            btnSettings.setOnClickListener(new ActionClickListener(18, callback));

            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;
            dialog.show();
        }

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Nothing is shown when either URL is empty. By then an earlier dialog is already closed.
     */
    public static void showPromoImage(Activity activity) {
        dismissDialog();

        // Both values are read from AppConstants on every call, so a change to them applies to the
        // next promo shown.
        final String promoImageUrl = AppConstants.promoImageUrl;
        final String promoLinkUrl = AppConstants.promoLinkUrl;
        if (promoImageUrl.isEmpty() || promoLinkUrl.isEmpty()) return;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ads);

        ImageView promoImage = dialog.findViewById(R.id.ads_image);
        ProgressBar progressBar = dialog.findViewById(R.id.loading);

        // Tapping the web_view area opens promoLinkUrl through PromptClickListener7 with kind 0,
        // closing the dialog first.
        dialog.findViewById(R.id.web_view)
                .setOnClickListener(new PromptClickListener7(activity, 0));

        // Picasso loads the image in the background while the placeholder colour is shown; an
        // exception thrown while the request is being set up is only printed, and the dialog is
        // still shown below.
        try {
            RequestCreator request = Picasso.get().load(promoImageUrl);
            request.placeholder(R.color.image_placeholder);
            // The progress bar is hidden both in onError and in onSuccess, so it
            // goes away whichever one is called.
            request.into(promoImage, new Callback() {
                @Override public final void onError(Exception e) { progressBar.setVisibility(View.GONE); }
                @Override public final void onSuccess() { progressBar.setVisibility(View.GONE); }
            });
        } catch (Exception e) { e.printStackTrace(); }

        dialog.findViewById(R.id.cancel_ads)
                .setOnClickListener(new DialogClickListener(1));

        // Only large screens move focus onto the close control; on other screens the default focus
        // is left as it is.
        if (AppUtils.isLargeScreen(activity)) {
            dialog.findViewById(R.id.cancel_ads).requestFocus();
        }

        RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The options appear in a two-column grid with a RadioOptionAdapter that starts at
     * selectedIndex. OK hands the callback and the adapter to ClickHandler, which reports the
     * choice; reset and cancel only close the dialog.
     */
    public static void showGridPicker(Context context, ArrayList<OptionItem> options, int selectedIndex,
                                      String title, KeyCallback callback) {
        dismissDialog();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choice_grid_tv);

        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);

        RecyclerView recyclerView = dialog.findViewById(R.id.dialog_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // This repeats the constructor's span count of 2, so changing the number of columns means
        // changing both places.
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not depend on the adapter's content, which
        // lets it skip re-measuring when items change.
        recyclerView.setHasFixedSize(true);

        RadioOptionAdapter adapter = new RadioOptionAdapter(context, options, selectedIndex);
        recyclerView.setAdapter(adapter);

        dialog.findViewById(R.id.dialog_ok).setOnClickListener(
                new ClickHandler(callback, 2, adapter));
        dialog.findViewById(R.id.dialog_reset).setOnClickListener(
                new PromptClickListener4(2));
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(
                new DialogClickListener(3));

        RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public static void showOptionsDialog(Activity activity, OptionCallback callback) {
        dismissDialog();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_option);
        // With cancel turned off, neither back nor a touch outside closes the dialog on its own;
        // OptionKeyListener, set below, is what handles back.
        dialog.setCancelable(false);

        // Each of the five rows passes the same callback to a different handler class, so what a
        // row does is decided in that class.
        dialog.findViewById(R.id.option_user).setOnClickListener(new ActionClickListener2(18, callback));
        dialog.findViewById(R.id.option_watch_later).setOnClickListener(new ViewClickHandler(18, callback));
        dialog.findViewById(R.id.option_parental).setOnClickListener(new ActionClickListener3(11, callback));
        dialog.findViewById(R.id.option_background).setOnClickListener(new ChoiceClickListener(19, callback));
        dialog.findViewById(R.id.option_about).setOnClickListener(new MultiActionClickListener(24, callback));

        dialog.setOnKeyListener(new OptionKeyListener(callback));

        RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A confirmation, as showSubscriptionPrompt. */
    public static void show(Context context, DismissCallback callback) {
        showSubscriptionPrompt(context, callback);
    }

    /** The prompt a home shows on back. */
    public static void showExitDialog(Activity activity) {
        showRatePrompt(activity);
    }

    /** The multi-screen layouts 1 to 5 (preference "screen_data"); OK hands the chosen one to the callback. */
    public static void showScreenPicker(Activity activity, OptionCallback callback) {
        // Builds the items with ids 1 to 5 and the labels "Layout 1" to "Layout 5".
        ArrayList<OptionItem> layouts = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            layouts.add(new OptionItem(i, "Layout " + i));
        }
        // Reads from the app's private preferences file named here; when "screen_data" has never
        // been saved the current value is 5.
        int current = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getInt("screen_data", 5);
        // The picker's single-int callback is turned into the two OptionCallback calls, onFirst
        // before onSelected, both getting called for the same choice.
        showGridPicker(activity, layouts, current, activity.getString(R.string.lbl_choose_a_layout), selected -> {
            callback.onFirst();
            callback.onSelected(selected);
        });
    }

    /**
     * Does nothing when no dialog was shown yet or the current one is already closed. The field
     * keeps its reference after dismiss(), so a later call sees isShowing() false and skips it.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
