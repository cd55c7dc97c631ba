package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.ViewClickHandler;
import app.platform.AppUtils;
import garrilor.app.R;

/**
 * The parental control setting, shown from the constructor: OK takes the current PIN (preference
 * "parental_pin", the one DismissibleDialog asks for), then the new PIN, which is saved.
 */
public final class DialogLauncher {

    public final Activity activity;
    public final Dialog dialog;
    public final EditText pinField;
    /** FALSE until the current PIN was entered. */
    public Boolean verified = Boolean.FALSE;

    public DialogLauncher(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView title = new TextView(activity);
        title.setText(R.string.parental_control);
        pinField = new EditText(activity);
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinField.setHint(R.string.lbl_password);
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(activity);
        ok.setText(R.string.dialog_ok);
        ok.setOnClickListener(new ViewClickHandler(13, this));
        buttons.addView(cancel);
        buttons.addView(ok);
        content.addView(title);
        content.addView(pinField);
        content.addView(buttons);
        dialog.setContentView(content);
        dialog.show();
    }

    /** The OK step: checks the current PIN, or saves a non-empty new one and closes. */
    public final void show() {
        SharedPreferences prefs = activity.getSharedPreferences("streambox_sph", Activity.MODE_PRIVATE);
        String pin = pinField.getText().toString();
        if (Boolean.FALSE.equals(verified)) {
            if (pin.equals(prefs.getString("parental_pin", "0000"))) {
                verified = Boolean.TRUE;
                pinField.setText("");
            } else {
                pinField.setError(AppUtils.formatError("Wrong PIN"));
            }
        } else if (!pin.isEmpty()) {
            prefs.edit().putString("parental_pin", pin).apply();
            dialog.dismiss();
            ToastUtils.show(activity, "Save Data", 1);
        }
    }
}
