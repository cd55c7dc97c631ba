package app.dialogs;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast; duration is Toast.LENGTH_SHORT or LENGTH_LONG. */
public final class ToastUtils {

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
