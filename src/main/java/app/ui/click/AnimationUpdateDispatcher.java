/*
 * Forwards every frame of a ValueAnimator to one of four update routines chosen by type: a Float
 * passed to r_2.a, SmoothCheckBox.e, ToggleView.c, or a helper in the OneSignal in-app message
 * display code for a plain View. Any type other than 0, 1 and 2 takes the last route.
 */
package app.ui.click;

import E1.r_2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.nemosofts.view.SmoothCheckBox;
import androidx.nemosofts.view.ToggleView;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdateDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                r_2 manager = (r_2) this.target;
                // The cast requires an animator that produces Float values; any other value type
                // throws ClassCastException.
                manager.a((Float) valueAnimator.getAnimatedValue());
                break;
            case 1:
                SmoothCheckBox.e((SmoothCheckBox) this.target, valueAnimator);
                break;
            case 2:
                ToggleView.c((ToggleView) this.target, valueAnimator);
                break;
            default:
                com.onesignal.inAppMessages.internal.display.impl.e_2.a((View) this.target, valueAnimator);
                break;
        }
    }
}
