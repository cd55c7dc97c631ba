package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.DialogHelper;
import app.dialogs.SortDialog;

/** A button of a prompt; kind picks it, target is what it acts on. */
public final class ChoiceClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ChoiceClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The confirm button of DialogHelper.showDownloadPrompt; the key names the section, which the callback knows. */
    public ChoiceClickListener(DialogHelper.CancelCallback callback, String key) {
        this.kind = 0;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 19:
                ((DialogHelper.OptionCallback) target).onSelected(4);
                DialogHelper.dismissDialog();
                return;
            case 20: {
                Dialog dialog = ((SortDialog) target).dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default:
                // The shared dialog closes before the section downloads again.
                DialogHelper.dismissDialog();
                ((DialogHelper.CancelCallback) target).onCancel();
        }
    }
}
