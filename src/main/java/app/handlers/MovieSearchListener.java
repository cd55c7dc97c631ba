/*
 * Hides the soft keyboard for a movie screen in mode 0, or for a catch-up screen in any other
 * mode. It always reports the editor action as handled.
 */
package app.handlers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.catchup.CatchUpActivity;

public final class MovieSearchListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final BaseActivity activity;

    public MovieSearchListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    MovieActivity activity2 = (MovieActivity) activity;
                    InputMethodManager imm = (InputMethodManager) activity2.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // requireNonNull throws NullPointerException here if no view has focus.
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity2.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            // Unlike mode 0, this branch acts on every editor action, not only search, and skips
            // hiding when no view has focus.
            default:
                CatchUpActivity activity3 = (CatchUpActivity) activity;
                InputMethodManager imm2 = (InputMethodManager) activity3.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity3.getCurrentFocus();
                if (currentFocus != null) {
                    imm2.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
        }
    }
}
