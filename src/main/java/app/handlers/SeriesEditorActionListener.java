package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

import garrilor.app.activity.SeriesActivity;

/**
 * Handles the keyboard's search action in Series Activity search bar.
 * Hides the soft keyboard when search is pressed.
 *
 * @see SeriesActivity for main implementation
 * @see TextView.OnEditorActionListener for interface
 */
public final class SeriesEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Every editor action is consumed; only the search action hides the keyboard.
     */
    public final SeriesActivity activity;

    public SeriesEditorActionListener(SeriesActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles keyboard action events.
     * Hides keyboard on the search action.
     *
     * @param textView the TextView that triggered the action
     * @param actionId the action type (3 is IME_ACTION_SEARCH)
     * @param keyEvent the KeyEvent if triggered by keyboard
     * @return always true, the action is consumed
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int initialState = SeriesActivity.INITIAL_STATE;
        SeriesActivity activity = this.activity;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true for all actions suppresses their
        // default handling.
        if (actionId == 3) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
            View currentFocus = activity.getCurrentFocus();
            // Throws NullPointerException when no view has focus.
            Objects.requireNonNull(currentFocus);
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
        }
        return true;
    }
}
