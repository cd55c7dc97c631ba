package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.platform.AppUtils;
import garrilor.app.R;

/**
 * The parental PIN prompt of a locked category. The PIN is the preference "parental_pin" (file
 * streambox_sph, "0000" until the user sets one); the right PIN closes the prompt and calls the
 * listener, which opens the category.
 */
public final class DismissibleDialog {

    /** Told when the PIN was right. */
    public interface Listener {
        void onAction();
    }

    public final Dialog dialog;
    EditText pinField;

    /** position is the locked category's place in the caller's list, which the caller keeps. */
    public DismissibleDialog(Activity activity, int position, Listener listener) {
        dialog = new Dialog(activity);
        pinField = showPinForm(dialog, v -> {
            String pin = activity.getSharedPreferences("streambox_sph", Activity.MODE_PRIVATE).getString("parental_pin", "0000");
            if (pinField.getText().toString().equals(pin)) {
                dialog.dismiss();
                listener.onAction();
            } else {
                pinField.setError(AppUtils.formatError("Wrong PIN"));
            }
        });
    }

    /** Fills the dialog with the parental PIN form (title, PIN field, Cancel, OK), shows it and returns its PIN field. */
    static EditText showPinForm(Dialog dialog, View.OnClickListener onOk) {
        Context context = dialog.getContext();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView title = new TextView(context);
        title.setText(R.string.parental_control);
        EditText pinField = new EditText(context);
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinField.setHint(R.string.lbl_password);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(context);
        ok.setText(R.string.dialog_ok);
        ok.setOnClickListener(onOk);
        buttons.addView(cancel);
        buttons.addView(ok);
        content.addView(title);
        content.addView(pinField);
        content.addView(buttons);
        dialog.setContentView(content);
        dialog.show();
        return pinField;
    }
}
