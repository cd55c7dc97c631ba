// Stand-in for media3-ui's DefaultTimeBar internals (the scrubber fields used here are private in the served package).
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b_2 extends View {
    public Rect x = new Rect();
    public ValueAnimator e0 = new ValueAnimator();
    public boolean g0;
    public float f0;

    public b_2(Context context) {
        super(context);
    }
}
