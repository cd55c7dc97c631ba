package app.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.ChannelListener;
import app.model.DownloadRequest;
import app.platform.AppUtils;
import garrilor.app.activity.DownloadService;
import ka.h_2;
import okhttp3.MultipartBody;

/**
 * Builds the request bodies the app posts (multipart forms), lets a clicked item open, and serves
 * the screen's banner slot, downloads and sleep timer.
 */
public class ApiClient {

    public final Context context;
    public final ChannelListener listener;
    /** Set when the user keeps watching past the sleep timer. */
    public boolean cancelled;

    public ApiClient(Context context) {
        this(context, null);
    }

    public ApiClient(Context context, ChannelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The login form of an Xtream server. */
    public static MultipartBody createAccount(String username, String password) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username)
                .addFormDataPart("password", password)
                .build();
    }

    /** An Xtream API action with one parameter (none when key is empty). */
    public static MultipartBody buildRequest(String action, String key, String value, String username, String password) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username)
                .addFormDataPart("password", password)
                .addFormDataPart("action", action);
        if (!key.isEmpty()) {
            form.addFormDataPart(key, value);
        }
        return form.build();
    }

    /** A request to the device panel: the JSON fields, encoded into the form field "data". */
    public MultipartBody request(String helperName, String userId, String userName, String userPassword, String deviceId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("helper_name", helperName);
            payload.put("user_id", userId);
            payload.put("user_name", userName);
            payload.put("user_password", userPassword);
            payload.put("device_id", deviceId);
            payload.put("application_id", context.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", AppUtils.encodePayload(payload.toString()))
                .build();
    }

    /** Opens the item at position through the screen's listener; no ad is shown first. */
    public void select(int position) {
        listener.onChannelClick(position);
    }

    /** The banner slot stays empty and hidden: the app carries no ad network. */
    public void loadAd(LinearLayout container, String adUnit) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /** Hands a movie to the download service. */
    public void addDownload(DownloadRequest request) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("title", request.title);
        intent.putExtra("stream_id", request.streamId);
        intent.putExtra("image", request.imageUrl);
        intent.putExtra("url", request.url);
        intent.putExtra("extension", request.extension);
        context.startService(intent);
    }

    /**
     * The sleep timer ran out. If it is on and something plays, the player screen closes, unless the
     * user chose to keep watching.
     */
    public void onTimerFinished(Boolean enabled, boolean playing, h_2 callback) {
        if (cancelled || !Boolean.TRUE.equals(enabled) || !playing) {
            return;
        }
        callback.d();
        ((Activity) context).finish();
    }
}
