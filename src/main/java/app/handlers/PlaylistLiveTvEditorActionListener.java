package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

import garrilor.app.activity.PlaylistLiveTvActivity;

/**
 * Editor action listener for PlaylistLiveTvActivity search input.
 *
 * When the user presses the search action on the keyboard, this
 * listener hides the soft keyboard. Every action is consumed.
 *
 * @see PlaylistLiveTvActivity for main activity implementation
 * @see TextView.OnEditorActionListener for interface documentation
 */
public final class PlaylistLiveTvEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Every editor action is consumed; only the search action does anything.
     */
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvEditorActionListener(PlaylistLiveTvActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when an editor action occurs.
     * Hides keyboard when search action is triggered.
     *
     * @param textView the TextView associated with the EditText
     * @param actionId the action identifier (3 is IME_ACTION_SEARCH)
     * @param keyEvent the KeyEvent that triggered the action (if any)
     * @return always true, the event is consumed
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
        PlaylistLiveTvActivity activity = this.activity;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions still return true, so their default
        // handling, such as moving focus, never runs.
        if (actionId == 3) {
            // "input_method" is Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
            View currentFocus = activity.getCurrentFocus();
            // Throws NullPointerException when no view has focus, rather than skipping the hide.
            Objects.requireNonNull(currentFocus);
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
        }
        return true;
    }
}
