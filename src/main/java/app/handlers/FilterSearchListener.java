/*
 * Handles the keyboard search action for several screens, chosen by mode: 0 is filter, 1 is filter
 * playlist, 2 is search, and any other value is catch-up live. In each case the search action
 * hides the soft keyboard, and only the search screen then runs a query. Every path returns true,
 * so every editor action is reported as handled, including actions other than search.
 */
package app.handlers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.catchup.CatchUpLiveActivity;

public final class FilterSearchListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final BaseActivity activity;

    public FilterSearchListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    FilterActivity activity2 = (FilterActivity) activity;
                    InputMethodManager imm = (InputMethodManager) activity2.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // requireNonNull throws NullPointerException here if no view has focus.
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity2.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    FilterPlaylistActivity activity2 = (FilterPlaylistActivity) activity;
                    InputMethodManager imm = (InputMethodManager) activity2.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity2.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    SearchActivity activity3 = (SearchActivity) activity;
                    InputMethodManager imm = (InputMethodManager) activity3.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity3.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is hidden before runSearch starts the query.
                    activity3.runSearch();
                }
                return true;
        }
        // Reached for any mode other than 0, 1 or 2. Here a missing focused view just skips hiding
        // the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CatchUpLiveActivity activity2 = (CatchUpLiveActivity) activity;
            InputMethodManager imm = (InputMethodManager) activity2.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity2.getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return true;
    }
}
