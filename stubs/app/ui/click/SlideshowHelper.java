// Stand-in for an unidentified library's two-button slideshow helper (no served package holds it): only the members this
// code uses.
package app.ui.click;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class SlideshowHelper {
    public final Animator firstAnimator = new ValueAnimator();
    public final Animator secondAnimator = new ValueAnimator();

    /** Stops both animators. */
    public void stopAll() {
        firstAnimator.cancel();
        secondAnimator.cancel();
    }
}
