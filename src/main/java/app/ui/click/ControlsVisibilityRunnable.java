/*
 * For kind 0, applies the target's minimal-mode flag A to its views when posted; any other kind
 * calls i(2) on the target. In minimal mode, view e is shown and the time bar loses its bottom
 * margin, with its animator cancelled, g0 set and f0 at 0. Flagged buttons in list y become
 * invisible, and the first child of the ViewGroup found by id is hidden. Full mode reverses these,
 * except as noted for the time bar.
 */
package app.ui.click;

import E1.r_2;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.b_2;

import java.util.ArrayList;

public final class ControlsVisibilityRunnable implements Runnable {
    public final int kind;
    public final r_2 target;

    public ControlsVisibilityRunnable(r_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                r_2 manager = this.target;
                View minimalView = manager.e;
                // Holds View.INVISIBLE (4) for the last step, and becomes View.VISIBLE (0) there
                // when not in minimal mode.
                int i = 4;
                if (minimalView != null) {
                    minimalView.setVisibility(manager.A ? 0 : 4);
                }
                View rootView = manager.a;
                View timeBarView = manager.j;
                if (timeBarView != null) {
                    int dimensionPixelSize = rootView.getResources().getDimensionPixelSize(2131166142);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timeBarView.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Minimal mode removes the bottom margin and full mode restores the
                        // dimension resource value. setLayoutParams is called again so the change
                        // is laid out.
                        marginLayoutParams.bottomMargin = manager.A ? 0 : dimensionPixelSize;
                        timeBarView.setLayoutParams(marginLayoutParams);
                    }
                    if (timeBarView instanceof b_2) {
                        b_2 timeBar = (b_2) timeBarView;
                        boolean minimalMode = manager.A;
                        Rect rect = timeBar.x;
                        // In full mode the target's state z decides f0: state 1 sets it to 0,
                        // state 3 leaves the bar untouched, and any other state sets it to 1. Each
                        // path cancels a running animator first, so the animator cannot overwrite
                        // the values set here.
                        if (!minimalMode) {
                            int state = manager.z;
                            if (state == 1) {
                                ValueAnimator animator = timeBar.e0;
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                timeBar.g0 = false;
                                timeBar.f0 = 0.0f;
                                timeBar.invalidate(rect);
                            } else if (state != 3) {
                                ValueAnimator animator = timeBar.e0;
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                timeBar.g0 = false;
                                timeBar.f0 = 1.0f;
                                timeBar.invalidate(rect);
                            }
                        } else {
                            ValueAnimator animator = timeBar.e0;
                            if (animator.isStarted()) {
                                animator.cancel();
                            }
                            timeBar.g0 = true;
                            timeBar.f0 = 0.0f;
                            timeBar.invalidate(rect);
                        }
                    }
                }
                for (View button : (ArrayList<View>) manager.y) {
                    // A button is hidden only when minimal mode is on and r_2.j returns true for
                    // it; every other button is made visible.
                    button.setVisibility(manager.A && r_2.j(button) ? 4 : 0);
                }
                View controlsView = rootView.findViewById(2131362054);
                if (controlsView instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) controlsView;
                    // An empty group, or a view that is not a ViewGroup, is left as it is.
                    if (group.getChildCount() <= 0) {
                        return;
                    }
                    View firstChild = group.getChildAt(0);
                    if (!manager.A) {
                        i = 0;
                    }
                    firstChild.setVisibility(i);
                    return;
                }
                return;
            default:
                this.target.i(2);
                return;
        }
    }
}
