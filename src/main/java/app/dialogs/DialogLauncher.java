package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import app.handlers.ViewClickHandler;
import app.platform.AppUtils;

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
        pinField = DismissibleDialog.showPinForm(dialog, new ViewClickHandler(13, this));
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
