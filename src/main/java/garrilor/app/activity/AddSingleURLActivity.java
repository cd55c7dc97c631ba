package garrilor.app.activity;

import app.api.DatabaseHelper;
import app.ui.click.ActionClickListener2;
import app.dialogs.DialogHelper;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.api.ApiClient2;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import tasks.DelayedTask;
import loading.LoadingDialog;
import garrilor.app.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class AddSingleURLActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public DatabaseHelper database;
    public ApiClient2 settings;

    public EditText urlField, nameField;

    public LoadingDialog accountHelper;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_external_url;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(0);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.keepScreenOn(this);
        findViewById(R.id.play_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        accountHelper = new LoadingDialog(this);
        settings = new ApiClient2(this);
        // The database opened here is held until `onDestroy` closes it.
        database = new DatabaseHelper(this);

        urlField = (EditText) findViewById(R.id.media_url);
        nameField = (EditText) findViewById(R.id.media_title);

        findViewById(R.id.add_media_btn).setOnClickListener(new ActionClickListener2(1, this));
        findViewById(R.id.main_input_layout).setOnClickListener(new ViewClickHandler(1, this));
        // On TV, touch-mode focus on the outer layout is turned off so that D-pad focus starts in
        // the URL field.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.main_input_layout).setFocusableInTouchMode(false);
            urlField.requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not call `finish()` here; control passes to the prompt.
        DialogHelper.showRatePrompt(this);
    }

    @Override
    public final void onDestroy() {
        try {
            // A failure while closing is printed and swallowed, so `super.onDestroy()` still runs.
            database.close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction()== 0){
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                // A back key press takes the same prompt path as `onBackPressed`.
                DialogHelper.showRatePrompt(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static helper acting on the given activity. With `true` it posts `DelayedTask` kind 6 to run
     * after 400 ms on a `Handler` bound to the calling thread's looper. With `false` it at once
     * hides the progress view and shows the media info layout.
     */
    public static void setLoadingState(AddSingleURLActivity activity, boolean state) {
        if (state) {
            new Handler().postDelayed(new DelayedTask(6, activity), 400L);
        }
        else {
            activity.findViewById(R.id.external_url_progress).setVisibility(View.GONE);
            activity.findViewById(R.id.media_info_layout).setVisibility(View.VISIBLE);
        }
    }
}
