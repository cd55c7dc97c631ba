package app.ui.click;

import android.view.View;

import app.dialogs.DialogHelper;

/** Kind 11: the third row of DialogHelper.showOptionsDialog; the choice goes to the callback, then the dialog closes. */
public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((DialogHelper.OptionCallback) target).onSelected(3);
        DialogHelper.dismissDialog();
    }
}
