// Stand-in for android-snowfall's SnowfallView (not served): draws and moves the falling app.particles.Particle flakes.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.particles.Particle;
import app.particles.ThemeAttributes;
import app.random.ActivityHolder;

public class SnowfallView extends View {

    private final ActivityHolder randomizer = new ActivityHolder();
    private final int flakesNum, alphaMin, alphaMax, angleMax, sizeMin, sizeMax, speedMin, speedMax;
    private final boolean fadingEnabled, alreadyFalling;
    private Bitmap image;
    private Particle[] particles;

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        // ThemeAttributes holds the view's attributes in name order.
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributes.attrs);
        alphaMax = a.getInt(0, 250);
        alphaMin = a.getInt(1, 150);
        angleMax = a.getInt(2, 10);
        Drawable drawable = a.getDrawable(3);
        sizeMax = a.getDimensionPixelSize(4, Math.round(8 * dp));
        sizeMin = a.getDimensionPixelSize(5, Math.round(2 * dp));
        speedMax = a.getInt(6, 8);
        speedMin = a.getInt(7, 2);
        alreadyFalling = a.getBoolean(8, false);
        fadingEnabled = a.getBoolean(9, false);
        flakesNum = a.getInt(10, 200);
        a.recycle();
        if (drawable != null) {
            image = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
            drawable.draw(new Canvas(image));
        }
    }

    /** The flakes, null until the view has a size; a flake whose initialized flag is cleared stops falling once it leaves the view. */
    public Particle[] getParticles() {
        return particles;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Particle.ParticleConfig config = new Particle.ParticleConfig(w, h, image, alphaMin, alphaMax, angleMax,
                sizeMin, sizeMax, speedMin, speedMax, fadingEnabled, alreadyFalling);
        particles = new Particle[flakesNum];
        for (int i = 0; i < flakesNum; i++) {
            particles[i] = new Particle(randomizer, config);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (particles == null) {
            return;
        }
        int height = getHeight();
        for (Particle p : particles) {
            if (p.isOnScreen()) {
                p.draw(canvas);
            }
            // Each flake moves here on the UI thread, once per drawn frame. The library's
            // SnowfallView differs: it updates flakes on a background thread and then invalidates
            // the view.
            p.x += p.velocityX;
            p.y += p.velocityY;
            if (p.y > height) {
                if (p.initialized) {
                    p.reset(-(double) p.radius);
                } else {
                    p.y = height + p.radius;
                }
            }
            if (fadingEnabled) {
                p.getPaint().setAlpha((int) Math.max(0, Math.min(p.alpha, p.alpha * (height - p.y) / height)));
            }
        }
        postInvalidateOnAnimation();
    }
}
