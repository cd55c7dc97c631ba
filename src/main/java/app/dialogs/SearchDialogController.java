/*
 * Shows a full-width text-entry dialog to signed-in users and keeps a LoadingDialog alongside it
 * so both can be closed together. The constructor builds the ApiClient, ApiClient2 and
 * LoadingDialog from the activity. show, showSearchDialog and search all just forward to
 * SearchDialog, which makes a new dialog on each call and passes this controller to every button
 * handler.
 */
package app.dialogs;

import app.dispatch.RecyclerViewUtils;

import app.handlers.SignInClickListener;

import app.api.ApiClient;
import app.api.ApiClient2;

import loading.LoadingDialog;

import app.platform.WindowUtils;

import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;

import garrilor.app.R;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

public final class SearchDialogController {
    public Dialog dialog;

    public final Activity activity;
    public final ApiClient2 settingsStore;
    public final ApiClient cacheStore;
    public final LoadingDialog historyStore;

    public SearchDialogController(Activity activity) {
        this.activity = activity;
        cacheStore = new ApiClient(activity);
        settingsStore = new ApiClient2(activity);
        historyStore = new LoadingDialog(activity);
    }

    /**
     * Despite its name, this sets no listener: it closes the text dialog if it is showing, which
     * also covers a dialog field still null before the first SearchDialog call, and then the
     * loading dialog.
     */
    public final void setOnDismissListener() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (historyStore.isShowing()) historyStore.dismiss();
    }

    public final void dismissAll() {
        setOnDismissListener();
    }

    /** The report dialog, titled with what it reports on. */
    public final void show(String keyword) {
        SearchDialog(keyword);
    }

    public final void showSearchDialog(String keyword) {
        SearchDialog(keyword);
    }

    public final void search(String keyword) {
        SearchDialog(keyword);
    }

    /**
     * Shows nothing unless settingsStore.isLoggedIn(); otherwise a fresh Dialog replaces the field on
     * each call. The keyword goes to the OK handler together with the text field.
     */
    public final void SearchDialog(String keyword) {
        if (settingsStore.isLoggedIn()) {
            dialog = new Dialog(activity);
            // The value 1 is Window.FEATURE_NO_TITLE, the constant the other dialogs pass by name.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_search_bar_tv);
            EditText editText = dialog.findViewById(R.id.edtSearch);
            // Cancel and reset both receive this controller with 19, but through different handler
            // classes.
            dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new ActionClickListener(19, this));
            dialog.findViewById(R.id.dialog_reset).setOnClickListener(new ActionClickListener2(19, this));
            // The OK handler gets the controller, the field, the keyword and 1, so it can read the
            // typed text when the click happens rather than now.
            dialog.findViewById(R.id.dialog_ok).setOnClickListener(new SignInClickListener(this, editText, keyword, 1));
            RecyclerViewUtils.setBackgroundResource(dialog, android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            dialog.show();
            Window window = dialog.getWindow();
            WindowUtils.enterFullscreenWindow(window);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
