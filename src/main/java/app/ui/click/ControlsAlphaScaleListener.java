/*
 * Applies each frame of a Float ValueAnimator to the target. Type 0 sets one alpha on the r_2
 * target's views b, c and e, skipping nulls. Any other type scales the view in field d of an
 * R4.e_2 target.
 */
package app.ui.click;

import E1.r_2;

import android.animation.ValueAnimator;
import android.view.View;

public final class ControlsAlphaScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public ControlsAlphaScaleListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                r_2 manager = (r_2) this.target;
                float alpha = (Float) valueAnimator.getAnimatedValue();
                View firstView = manager.b;
                if (firstView != null) {
                    firstView.setAlpha(alpha);
                }
                View secondView = manager.c;
                if (secondView != null) {
                    secondView.setAlpha(alpha);
                }
                View thirdView = manager.e;
                if (thirdView != null) {
                    thirdView.setAlpha(alpha);
                }
                break;
            default:
                // The target is cast to R4.e_2 and held as R4.o_2, so a target of another class
                // throws ClassCastException on the first frame.
                R4.o_2 scaleTarget = (R4.e_2) this.target;
                float scale = (Float) valueAnimator.getAnimatedValue();
                View scaledView = scaleTarget.d;
                // X and Y get the same value, so the view keeps its proportions; for example, 0.5
                // halves both sides.
                scaledView.setScaleX(scale);
                scaledView.setScaleY(scale);
                break;
        }
    }
}
