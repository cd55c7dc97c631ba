/*
 * Reacts to layout changes in one of two ways chosen by kind. Kind 0 measures the r_2 target's
 * root view against its bar and center views, decides whether the controls fit, stores the answer
 * in field A and posts follow-up runnables. Any other kind posts a DispatchRunnable for a
 * CarouselLayoutManager when the view's bounds moved. The work is posted rather than done inline,
 * so it runs after the current layout pass.
 */
package app.ui.click;

import E1.r_2;
import app.dispatch.DispatchRunnable;
import media.codec.DeferredRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class ControlsLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ControlsLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                r_2 manager = (r_2) this.target;
                View rootView = manager.a;
                // Usable size is the root's size minus its padding on each axis.
                int availableWidth = (rootView.getWidth() - rootView.getPaddingLeft()) - rootView.getPaddingRight();
                int availableHeight = (rootView.getHeight() - rootView.getPaddingBottom()) - rootView.getPaddingTop();
                View barView = manager.c;
                int barContentWidth = r_2.c(barView) - (barView == null ? 0 : barView.getPaddingLeft() + barView.getPaddingRight());
                int barHeight = barView == null ? 0 : barView.getHeight();
                if (barView != null) {
                    ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        // Margins are added only when the layout params support them.
                        // barContentHeight then removes the bar's vertical padding.
                        barHeight = marginLayoutParams.topMargin + barHeight + marginLayoutParams.bottomMargin;
                    }
                }
                int barContentHeight = barHeight - (barView == null ? 0 : barView.getPaddingTop() + barView.getPaddingBottom());
                int requiredWidth = Math.max(barContentWidth, r_2.c(manager.k) + r_2.c(manager.i));
                View centerView = manager.d;
                int centerHeight = centerView == null ? 0 : centerView.getHeight();
                if (centerView != null) {
                    ViewGroup.LayoutParams centerLayoutParams = centerView.getLayoutParams();
                    if (centerLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams centerMarginLayoutParams = (ViewGroup.MarginLayoutParams) centerLayoutParams;
                        centerHeight = centerMarginLayoutParams.topMargin + centerHeight + centerMarginLayoutParams.bottomMargin;
                    }
                }
                // Minimal mode is used when the controls do not fit the available space.
                boolean minimalMode = !(availableWidth > requiredWidth && availableHeight > (centerHeight * 2) + barContentHeight);
                if (manager.A != minimalMode) {
                    manager.A = minimalMode;
                    // The visibility runnable is posted only when the mode actually flips, so
                    // repeated layouts in the same mode do no work.
                    view.post(new ControlsVisibilityRunnable(manager, 0));
                }
                boolean widthChanged = (right - left == oldRight - oldLeft) ? false : true;
                // DeferredRunnable is posted only in full mode and only when the width changed; a
                // change in height alone posts nothing.
                if (manager.A || !widthChanged) {
                    return;
                }
                view.post(new DeferredRunnable(2, manager));
                return;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DispatchRunnable(25, carouselLayoutManager));
                    break;
                }
                break;
        }
    }
}
