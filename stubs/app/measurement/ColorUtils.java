// Stand-in for Material Components' MaterialColors (material is not on the build): only the members this app's code
// calls.
package app.measurement;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ColorUtils {
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** Draws overlayColor at overlayAlpha over backgroundColor. */
    public static int layer(int backgroundColor, float overlayAlpha, int overlayColor) {
        int overlay = androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha));
        return androidx.core.graphics.ColorUtils.compositeColors(overlay, backgroundColor);
    }
}
