/*
 * Handles a view click with one of two actions, chosen by the mode given at construction. Mode 0
 * opens a search dialog on a series details screen for the series name. Any other mode toggles
 * password visibility on a sign-in screen. The target and the data object are cast to the types
 * each mode expects, so a mismatched mode and target throws ClassCastException when the click
 * happens.
 */
package app.handlers;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import app.dialogs.SearchDialogController;
import app.model.SeriesInfo;
import garrilor.app.R;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.SignInActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity target;
    /**
     * Holds the SeriesInfo in mode 0 and the eye-icon ImageView in every other mode.
     */
    public final Object data;

    public ActivityClickListener(BaseActivity target, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                SignInActivity activity2 = (SignInActivity) target;

                // The flag is flipped first, so the icon and the transformation below both read
                // the new state.
                activity2.passwordVisible = !activity2.passwordVisible;
                ((ImageView) data).setImageResource(Boolean.TRUE.equals(activity2.passwordVisible) ? R.drawable.ic_passwordv : R.drawable.ic_passwordx);

                // HideReturnsTransformationMethod shows the text as typed, and
                // PasswordTransformationMethod masks it.
                activity2.passwordField.setTransformationMethod(Boolean.TRUE.equals(
                        activity2.passwordVisible) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case 0:
                DetailsSeriesActivity activity = (DetailsSeriesActivity) target;
                // For a series named Lost the query is "Series - Lost".
                new SearchDialogController(activity).search("Series - " + ((SeriesInfo) data).name);
                break;
        }
    }
}
