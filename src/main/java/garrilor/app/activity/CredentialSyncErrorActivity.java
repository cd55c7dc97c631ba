/*
 * Shows a fixed-title error screen for a failed access sync. The message comes from the
 * "sync_error_msg" intent extra, with a built-in default. The retry, close and header back buttons
 * each get a different click listener class with its own action code and this activity. The back
 * key ends this activity's task affinity instead of returning to the previous screen.
 */
package garrilor.app.activity;

import app.ui.click.MultiActionClickListener;
import app.ui.click.ActionClickListener;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import garrilor.app.R;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CredentialSyncErrorActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_credential_sync_error;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(0);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.play_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        TextView title = (TextView) findViewById(R.id.main_title);
        TextView message = (TextView) findViewById(R.id.sync_error_message);
        TextView retryBtn = (TextView) findViewById(R.id.btn_retry);
        TextView closeBtn = (TextView) findViewById(R.id.btn_close);
        View buttonLayout = findViewById(R.id.buttons_layout);
        // Cast to `ImageView` but held as a `View`, since only a click listener is set on it.
        View backButton = (ImageView) findViewById(R.id.back_button);
        ImageView header = (ImageView) findViewById(R.id.header_image);

        title.setText("Sincronizacao de acesso");
        header.setVisibility(View.VISIBLE);

        String errMsg = getIntent().getStringExtra("sync_error_msg");
        // A null or empty extra gives the default text. A whitespace-only extra is shown as it is.
        message.setText(errMsg == null || errMsg.isEmpty() ? "Nao foi possivel sincronizar as credenciais com o servidor." : errMsg);

        retryBtn.setText(getString(R.string.retry));
        closeBtn.setText(getString(R.string.close));
        // The button row is made visible only after both labels are set.
        buttonLayout.setVisibility(View.VISIBLE);

        retryBtn.setOnClickListener(new MultiActionClickListener(2, this));
        closeBtn.setOnClickListener(new ActivityClickHandler(2, this));
        backButton.setOnClickListener(new ActionClickListener(4, this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // `finishAffinity` finishes this activity and the ones below it in the task that
                // share its affinity.
                finishAffinity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
