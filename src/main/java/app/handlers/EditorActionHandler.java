/*
 * Handles keyboard editor actions for two screens chosen by actionType: code 0 serves
 * CategoriesActivity and any other code serves PlaylistMovieActivity, so host must be that
 * activity or the cast fails. Both branches hide the soft keyboard, and onEditorAction always
 * returns true, marking every action as consumed.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

import garrilor.app.activity.CategoriesActivity;
import garrilor.app.activity.PlaylistMovieActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int actionType;
    public final BaseActivity host;

    public EditorActionHandler(BaseActivity baseActivity, int i) {
        this.actionType = i;
        this.host = baseActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.actionType) {
            case 0:
                CategoriesActivity categoriesActivity = (CategoriesActivity) this.host;
                InputMethodManager inputMethodManager = (InputMethodManager) categoriesActivity.getSystemService("input_method");
                View currentFocus = categoriesActivity.getCurrentFocus();
                // With no focused view there is no window token, so the keyboard is left as it is.
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                break;
            default:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) this.host;
                // 3 is the IME search action
                if (i == 3) {
                    InputMethodManager inputMethodManager2 = (InputMethodManager) playlistMovieActivity.getSystemService("input_method");
                    View currentFocus2 = playlistMovieActivity.getCurrentFocus();
                    // Throws NullPointerException when nothing holds focus, unlike the guarded
                    // branch above.
                    Objects.requireNonNull(currentFocus2);
                    inputMethodManager2.hideSoftInputFromWindow(currentFocus2.getWindowToken(), 2);
                }
                break;
        }
        return true;
    }
}
