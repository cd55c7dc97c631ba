/*
 * Builds a dialog with no title bar, the loading layout and a transparent window, so only the
 * layout itself shows. setCancelable(false) blocks both back and outside taps, so the code that
 * shows it must also dismiss it.
 */
package loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import garrilor.app.R;

/** The spinner shown while a screen loads; the user cannot dismiss it. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_view);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
