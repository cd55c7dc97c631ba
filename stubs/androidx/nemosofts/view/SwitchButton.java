// Stand-in for the nemosofts library's SwitchButton (not served): a switch that draws its state and toggles on click.
package androidx.nemosofts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private float progress;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            checked = !checked;
            c(this);
        });
    }

    /** Animation frame: moves the thumb a step towards the state and posts the next frame. */
    public static void c(SwitchButton view) {
        float target = view.checked ? 1f : 0f;
        view.progress = target > view.progress ? Math.min(target, view.progress + 0.2f) : Math.max(target, view.progress - 0.2f);
        view.invalidate();
        if (view.progress != target) {
            view.postOnAnimation(() -> c(view));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(checked ? 0xFF2196F3 : Color.LTGRAY);
        canvas.drawRoundRect(0, h / 4, w, h * 3 / 4, r / 2, r / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(r + progress * (w - h), r, r * 0.9f, paint);
    }
}
