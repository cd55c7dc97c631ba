/*
 * A checkbox that can tint its button with colors built from three theme attributes. The tint list
 * is built once and cached, and setUseMaterialThemeColors applies or clears it. On attach the tint
 * is applied again if the flag is on but no tint is set.
 */
package tint;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.measurement.ColorUtils;

public final class MaterialCheckableTint extends AppCompatCheckBox {

    /**
     * A ColorStateList uses the first row that matches, so row order matters. Each row pairs with
     * the color at the same index in the colors array.
     */
    public static final int[][] TINT_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Built on first use and reused on every later call.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckableTint(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off sets the tint to null; it does not restore any earlier tint.
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            // Each color comes from ColorUtils.layer with the background color, an alpha and a
            // second color. The alpha is 1.0 for enabled checked, 0.54 for enabled unchecked and
            // 0.38 for both disabled states.
            int[] colors = new int[4];
            int checkedColor = ColorUtils.resolveColor(this, 2130968857);
            int uncheckedColor = ColorUtils.resolveColor(this, 2130968876);
            int backgroundColor = ColorUtils.resolveColor(this, 2130968899);
            colors[0] = ColorUtils.layer(backgroundColor, 1.0F, checkedColor);
            colors[1] = ColorUtils.layer(backgroundColor, 0.54F, uncheckedColor);
            colors[2] = ColorUtils.layer(backgroundColor, 0.38F, uncheckedColor);
            colors[3] = ColorUtils.layer(backgroundColor, 0.38F, uncheckedColor);
            this.tintList = new ColorStateList(TINT_STATES, colors);
        }
        return this.tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is applied again only when none is present, so a tint set by other code before
        // attach is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }
}
