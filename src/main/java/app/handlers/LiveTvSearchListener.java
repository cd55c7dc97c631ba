/*
 * Hides the soft keyboard when the live TV search field sends the search action.
 */
package app.handlers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import garrilor.app.activity.LiveTvActivity;

public final class LiveTvSearchListener implements TextView.OnEditorActionListener {

    public final LiveTvActivity activity;

    public LiveTvSearchListener(LiveTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            LiveTvActivity activity2 = activity;
            InputMethodManager imm = (InputMethodManager) activity2.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity2.getCurrentFocus();
            // Hiding is skipped when nothing has focus, because the window token comes from the
            // focused view.
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Returns true for every action, search or not, so the editor treats each one as handled
        // and does no default handling.
        return true;
    }
}
