// Stand-in for the nemosofts library's ToggleView (not served): a switch that draws its state and toggles on click.
package androidx.nemosofts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ToggleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private float progress;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> d(context, v));
    }

    /** Click: toggles the clicked ToggleView. */
    public static void d(Context context, View view) {
        if (view instanceof ToggleView) {
            e((ToggleView) view);
        }
    }

    /** Flips the state and slides the knob over. */
    public static void e(ToggleView view) {
        view.checked = !view.checked;
        ValueAnimator animator = ValueAnimator.ofFloat(view.progress, view.checked ? 1f : 0f);
        animator.addUpdateListener(a -> c(view, a));
        animator.start();
    }

    /** Animation step: moves the knob. */
    public static void c(ToggleView view, ValueAnimator animator) {
        view.progress = (Float) animator.getAnimatedValue();
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(checked ? 0xFF4CAF50 : Color.GRAY);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(r + progress * (w - h), r, r * 0.8f, paint);
    }
}
