package garrilor.app.activity;

import app.api.ApiClient2;
import app.dispatch.DispatchRunnable;
import app.dispatch.TaskRunnable;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.loader.PlaylistLoadTask;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.tasks.LoadRequest;
import app.ui.click.MultiActionClickListener;

import config.AppConstants;

import loading.LoadingDialog;

import garrilor.app.R;
import garrilor.app.activity.ui.PlaylistActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Adds an M3U playlist under a name, from a picked file or, in edit mode, from a typed URL. Once
 * it loads into the catalog the playlist is saved with the users, signed in, and its home opens.
 */
public class AddPlaylistActivity extends BaseActivity {

    public View pickButton;
    public TextView fileNameField;
    public EditText nameField, urlField;
    /** TRUE once the user chose to type the playlist URL instead of picking a file. */
    public Boolean editMode = Boolean.FALSE;
    /** The picked file's content URI, or null. */
    public String fileUri;
    public LoadingDialog loadingDialog;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_add_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.play_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        loadingDialog = new LoadingDialog(this);
        pickButton = findViewById(R.id.pick_button);
        fileNameField = findViewById(R.id.file_name);
        nameField = findViewById(R.id.media_title);
        urlField = findViewById(R.id.media_url);

        pickButton.setOnClickListener(new ActivityClickHandler(0, this));
        findViewById(R.id.btn_enter_url).setOnClickListener(new ViewClickHandler(0, this));
        findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(1, this));
        findViewById(R.id.add_media_btn).setOnClickListener(v -> addPlaylist());
    }

    /** The file picker (request 1) hands back the playlist file. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData().toString();
            fileNameField.setText(data.getData().getLastPathSegment());
        }
    }

    public final void addPlaylist() {
        String name = nameField.getText().toString().trim();
        String source = Boolean.TRUE.equals(editMode) ? urlField.getText().toString().trim() : fileUri;
        if (name.isEmpty()) {
            nameField.setError(getString(R.string.field_cannot_be_empty));
        } else if (source == null || source.isEmpty()) {
            (Boolean.TRUE.equals(editMode) ? urlField : fileNameField).setError(getString(R.string.field_cannot_be_empty));
        } else {
            new PlaylistLoadTask(this, Boolean.TRUE, name, new LoadRequest(this, source, 0, !Boolean.TRUE.equals(editMode))).execute();
        }
    }

    /** The load's result ("1" when the playlist held entries): sign in and open the playlist home. */
    public final void onPlaylistLoaded(String result) {
        loadingDialog.dismiss();
        if (isFinishing()) {
            return;
        }
        if (!result.equals("1")) {
            runOnUiThread(new DispatchRunnable(9, this));
            return;
        }
        runOnUiThread(new TaskRunnable(9, this));
        ApiClient2 prefs = new ApiClient2(this);
        prefs.setLoginMode(AppConstants.LOGIN_PLAYLIST);
        prefs.editor.putBoolean("islogged", true).putBoolean("autologin", true).apply();
        Intent intent = new Intent(this, PlaylistActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
