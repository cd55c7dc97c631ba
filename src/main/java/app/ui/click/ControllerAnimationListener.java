/*
 * Applies each frame of a Float ValueAnimator to the stored r_2 controller. Type 0 passes the
 * value to its method a, and every other type uses the value as the alpha of the controller's
 * views.
 */
package app.ui.click;

import E1.r_2;

import android.animation.ValueAnimator;
import android.view.View;

public final class ControllerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final r_2 controller;

    public ControllerAnimationListener(r_2 controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                r_2 manager = this.controller;
                manager.a((Float) valueAnimator.getAnimatedValue());
                break;
            default:
                // The same alpha goes to views b, c and e. Any of them that is null is skipped, so
                // a layout missing one still animates the rest.
                r_2 fadedManager = this.controller;
                float alpha = (Float) valueAnimator.getAnimatedValue();
                View firstView = fadedManager.b;
                if (firstView != null) {
                    firstView.setAlpha(alpha);
                }
                View secondView = fadedManager.c;
                if (secondView != null) {
                    secondView.setAlpha(alpha);
                }
                View thirdView = fadedManager.e;
                if (thirdView != null) {
                    thirdView.setAlpha(alpha);
                }
                break;
        }
    }
}
