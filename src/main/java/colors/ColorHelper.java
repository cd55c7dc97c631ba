package colors;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/** Colours taken from the current theme. */
public final class ColorHelper {

    /** The theme's primary text colour. */
    public static int getTextColor(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = values.getColor(0, Color.WHITE);
        values.recycle();
        return color;
    }
}
