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

import app.config.AppConstants;

import app.model.OptionItem;

import app.listeners.ChoiceClickListener;

import V7.d_2;
import V7.q_2;
import V7.u_2;

import t0.E_2;
import t0.p0_2;

import garrilor.app.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
 * Builds the app's modal prompts. Every show method writes to the same static field, so only one
 * dialog is reachable from here at a time. Each method ends by making its window fullscreen and
 * full width after show().
 */
public final class DialogHelper {

    /**
     * Holds the most recent dialog from any show method. A later call replaces it without
     * dismissing the earlier one, so dismissDialog reaches only the newest.
     */
    public static Dialog dialog;

    public interface DismissCallback { void onDismiss(); }
    public interface CancelCallback { void onCancel(); }
    public interface ClickCallback { void onCancel(); }
    public interface KeyCallback { void onKey(int keyCode); }
    public interface ActionCallback { void onAction(); }
    public interface OptionCallback {
        void onFirst();
        void onSelected(int keyCode);
    }

    /**
     * The layout follows AppUtils.isLargeScreen. The large layout uses OK_large and cancel with a
     * fade animation and puts focus on cancel. The small layout uses back, OK_small and
     * active_subscription with a slide animation. The callback goes only to the confirming button.
     */
    public static void showSubscriptionPrompt(Context context, DismissCallback callback) {
        boolean largeScreen = AppUtils.isLargeScreen(context);

        // This clears only the reference; a dialog that is still on screen stays open.
        if (dialog != null) dialog = null;
        dialog = new Dialog(context);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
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
            // Set before show() so the entrance animation uses this style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            dialog.show();
            // Focus is requested after show(), once the view is attached. Starting on cancel keeps
            // confirm from being the default key press.
            dialog.findViewById(R.id.cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.active_alert);
            ((ImageView) dialog.findViewById(R.id.logo)).setImageResource(R.drawable.prime_alert);
            ((TextView) dialog.findViewById(R.id.prime_small)).setText(R.string.active_subscription);
            ((TextView) dialog.findViewById(R.id.prime)).setText(R.string.tv_inactive);
            dialog.findViewById(R.id.back).setOnClickListener(new PromptClickListener2(2));

            // In the small layout OK_small is the cancel button, and the confirm action sits on
            // active_subscription.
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

        // This runs after show(), so it is the last layout set on the window: full width, with the
        // height fitted to the content.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A null player returns before the shared reference is touched, so the previous dialog stays
     * reachable. Compact mode leaves out bitrate and frame rate.
     */
    public static void showVideoInfo(Activity activity, p0_2 player, boolean compact) {
        if (player == null) return;

        if (dialog != null) dialog = null;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_info);

        dialog.findViewById(R.id.back_video_info).setOnClickListener(new PromptClickListener(1));
        dialog.findViewById(R.id.refresh_video_info).setOnClickListener(new PromptClickListener2(1));

        String videoInfo = "";
        String audioInfo = "";

        Locale locale = AppUtils.locale;

        // Without D0() the video block is fixed text with N/A values.
        if (player.D0() != null) {
            int width = player.D0().w;
            int height = player.D0().x;
            int bitrate = player.D0().k;
            float fpsF = player.D0().B;
            // "#.#" keeps at most one decimal and drops a trailing zero: 25.0f shows "25", 12.5f
            // shows "12.5", and 29.97f rounds to "30".
            DecimalFormat df = new DecimalFormat("#.#");
            String fps = df.format(fpsF);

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

        // Every read of S below is preceded by the same A0() then d1() calls; keep that order when
        // adding reads.
        player.A0();
        E_2 exoPlayer = player.b;
        exoPlayer.d1();

        // Without S, every audio line reads N/A.
        if (exoPlayer.S != null) {
            player.A0();
            exoPlayer.d1();
            int sampleRate = exoPlayer.S.L;
            player.A0();
            exoPlayer.d1();
            int channelCount = exoPlayer.S.J;
            player.A0();
            exoPlayer.d1();
            String mimeType = exoPlayer.S.p;

            StringBuilder builder = new StringBuilder("Audio Sample Rate: ").append(sampleRate)
                    .append("\n\nAudio Channels: ").append(channelCount)
                    .append("\n\nAudio Type: ");
            String audioType;
            // A null MIME type shows "N/A" for Audio Type.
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

            // Example: 48000, 2 and "audio/mp4a-latm" give "Audio Sample Rate: 48000", "Audio
            // Channels: 2", "Audio Type: AAC" and "Audio MIME Type: audio/mp4a-latm", separated by
            // blank lines. A null mimeType is appended as the text "null".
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
     * Confirm passes both the callback and the url to its handler. Decline, back and cancel carry
     * neither. The small layout titles the prompt with download_fail.
     */
    public static void showDownloadPrompt(Activity activity, String url, CancelCallback callback) {
        boolean largeScreen = AppUtils.isLargeScreen(activity);

        if (dialog != null) dialog = null;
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

    public static void showRatePrompt(Activity activity) {
        if (dialog != null) dialog = null;

        boolean largeScreen = AppUtils.isLargeScreen(activity);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (largeScreen) {
            // The large layout keeps the logo and text from active_alert_large; only the two click
            // listeners are set. The rate action gets the activity rather than a callback.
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
     * On both layouts the callback reaches only the retry (confirm) button.
     */
    public static void showAlert(BaseActivity activity, ClickCallback callback) {
        if (dialog != null) dialog = null;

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
     * On both layouts the callback reaches only the settings (confirm) button.
     */
    public static void showPermissionPrompt(Activity activity, ActionCallback callback) {
        boolean largeScreen = AppUtils.isLargeScreen(activity);

        if (dialog != null) dialog = null;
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
     * Nothing is shown when either URL is empty. By then the shared reference is already null, so
     * dismissDialog will not reach an earlier dialog.
     */
    public static void showPromoImage(Activity activity) {
        if (dialog != null) dialog = null;

        final String promoImageUrl = AppConstants.promoImageUrl;
        final String promoLinkUrl = AppConstants.promoLinkUrl;
        if (promoImageUrl.isEmpty() || promoLinkUrl.isEmpty()) return;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ads);

        ImageView promoImage = dialog.findViewById(R.id.ads_image);
        ProgressBar progressBar = dialog.findViewById(R.id.loading);

        dialog.findViewById(R.id.web_view)
                .setOnClickListener(new PromptClickListener7(activity, 0));

        // If starting the image request throws, the trace is printed and the dialog is still shown
        // without the image.
        try {
            u_2 request = q_2.d().e(promoImageUrl);
            request.f(R.color.image_placeholder);
            // The progress bar is hidden both in a, which receives an Exception, and in b, so it
            // goes away whichever one is called.
            request.e(promoImage, new d_2() {
                @Override public final void a(Exception e) { progressBar.setVisibility(View.GONE); }
                @Override public final void b() { progressBar.setVisibility(View.GONE); }
            });
        } catch (Exception e) { e.printStackTrace(); }

        dialog.findViewById(R.id.cancel_ads)
                .setOnClickListener(new DialogClickListener(1));

        // Initial focus is set only on large screens.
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
     * selectedIndex is handed to the adapter as the starting choice. OK receives both the callback
     * and the adapter, while reset and cancel carry no callback.
     */
    public static void showGridPicker(Context context, ArrayList<OptionItem> options, int selectedIndex,
                                      String title, KeyCallback callback) {
        if (dialog != null) dialog = null;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choice_grid_tv);

        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);

        RecyclerView recyclerView = dialog.findViewById(R.id.dialog_grid);
        // Grid of two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(2);
        layoutManager.n1(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This lets the RecyclerView skip full relayouts when items change. It holds only while
        // the list's own size does not depend on its items.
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

    /**
     * Each of the five rows gets its own handler, and all of them share the same callback.
     */
    public static void showOptionsDialog(Activity activity, OptionCallback callback) {
        if (dialog != null) dialog = null;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_option);
        // Back and outside touches will not close it. Key presses reach the callback only through
        // the key listener set below.
        dialog.setCancelable(false);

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

    /**
     * Affects only the dialog in the shared field. It does nothing when that field is null or the
     * dialog is already hidden, and it leaves the reference set afterwards.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
