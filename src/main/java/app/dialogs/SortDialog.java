/*
 * Shows a sort-order dialog straight from its constructor, so creating the object is what puts it
 * on screen. The constructor reads the stored reverse flag for the list chosen by fragmentIndex
 * from AppStorage into selected. It checks radio_btn8 when that flag is TRUE and radio_btn9
 * otherwise, and passes itself to every click handler so they can reach settings, selected, dialog
 * and listener.
 */
package app.dialogs;

import app.adapter.ActionClickListener;

import app.handlers.ActivityClickHandler;

import app.ui.ListClickListener;

import app.ui.click.MultiActionClickListener;

import app.api.AppStorage;

import app.listeners.ChoiceClickListener;

import app.platform.WindowUtils;

import garrilor.app.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import java.util.Objects;

public final class SortDialog {

    public interface SortListener { void onApply(); }

    public final AppStorage settings;
    public final SortListener listener;
    public final Dialog dialog;
    /**
     * Starts FALSE; any fragmentIndex other than 1, 2 or 3 leaves it FALSE, so radio_btn9 is
     * checked.
     */
    public Boolean selected = Boolean.FALSE;

    public SortDialog(Context context, int fragmentIndex, SortListener listener) {
        this.listener = listener;
        settings = new AppStorage(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sort_dialog_tv);

        dialog.findViewById(R.id.exit_dialog).setOnClickListener(new ChoiceClickListener(20, this));

        if (Boolean.TRUE.equals(fragmentIndex == 1))
            selected = settings.isOrderReversed();
        else if (Boolean.TRUE.equals(fragmentIndex == 2))
            selected = settings.preferences.getBoolean("movie_order", false);
        else if (Boolean.TRUE.equals(fragmentIndex == 3))
            selected = settings.isReverseSort();

        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group_ap_tv);
        // Boolean.TRUE.equals counts only TRUE as selected; FALSE or null both check radio_btn9.
        if (Boolean.TRUE.equals(selected)) radioGroup.check(R.id.radio_btn8);
        else radioGroup.check(R.id.radio_btn9);

        dialog.findViewById(R.id.radio_btn8).setOnClickListener(new MultiActionClickListener(25, this));
        dialog.findViewById(R.id.radio_btn9).setOnClickListener(new ActivityClickHandler(22, this));
        // Cancel and OK both receive fragmentIndex and 1, so they know which list the setting
        // belongs to.
        dialog.findViewById(R.id.sort_cancel).setOnClickListener(new ActionClickListener(fragmentIndex, 1, this));
        dialog.findViewById(R.id.sort_ok).setOnClickListener(new ListClickListener(fragmentIndex, 1, this));

        // requireNonNull throws a NullPointerException right away when the dialog has no window,
        // before any window attribute is used.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        dialog.show();

        Window window = dialog.getWindow();
        WindowUtils.enterFullscreenWindow(window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
