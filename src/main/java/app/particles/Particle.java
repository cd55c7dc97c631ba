package app.particles;

import app.random.ActivityHolder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

/**
 * A particle that can render itself to a canvas, either as a scaled bitmap or
 * as a filled circle, using the supplied ParticleConfig.
 * {@link #reset(Double)} randomizes its size, speed, alpha and position again.
 */
public final class Particle {

    /**
     * The values a Particle is randomized from.
     */
    public static final class ParticleConfig {
        public final int maxSpin;
        public final int maxStartY;
        public final Bitmap bitmap;
        public final int minAlpha;
        public final int maxAlpha;
        public final int maxAngle;
        public final int minSize;
        public final int maxSize;
        public final int minSpeed;
        public final int maxSpeed;
        public final boolean fixedSpin;
        public final boolean reverse;

        public ParticleConfig(int maxSpin, int maxStartY, Bitmap bitmap, int minAlpha, int maxAlpha, int maxAngle,
                              int minSize, int maxSize, int minSpeed, int maxSpeed, boolean fixedSpin, boolean reverse) {
            this.maxSpin = maxSpin;
            this.maxStartY = maxStartY;
            this.bitmap = bitmap;
            this.minAlpha = minAlpha;
            this.maxAlpha = maxAlpha;
            this.maxAngle = maxAngle;
            this.minSize = minSize;
            this.maxSize = maxSize;
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
            this.fixedSpin = fixedSpin;
            this.reverse = reverse;
        }
    }

    /**
     * Current x position
     */
    public double x;
    /**
     * Current y position
     */
    public double y;
    /**
     * The bitmap to render
     */
    public Bitmap bitmap;
    public boolean visible;
    /**
     * Set on every reset; while set, the Particle always counts as on screen
     */
    public boolean initialized;
    /**
     * Horizontal (left/right) velocity
     */
    public double velocityX;
    /**
     * Vertical (up/down) velocity
     */
    public double velocityY;
    /**
     * Calculated alpha value
     */
    public int alpha;
    /**
     * Current radius of the particle
     */
    public int radius;
    /**
     * A backing reference for the property {@link #getPaint()}
     */
    public Paint paint;

    /**
     * The configuration for this particle.
     */
    public final ParticleConfig config;
    /**
     * Supplies randomInt and the Random used by reset.
     */
    public final ActivityHolder environment;

    /**
     * Creates a Particle that can render itself to a canvas
     *
     * @param environment    The container for environmental values
     */
    public Particle(ActivityHolder environment, final ParticleConfig config) {
        this.environment = environment;
        this.config = config;
        // Placeholder only; the reset call below always overwrites alpha.
        this.alpha = 0xFF;
        this.initialized = true;
        // The constructor randomizes the particle right away, so a new particle already has a
        // size, velocity and position.
        reset(null);
    }

    /**
     * Draw the particle to the supplied canvas at its position, using the
     * bitmap if there is one and a circle of its radius otherwise
     *
     * @param canvas The canvas to draw to
     */
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (bitmap != null) {
            // A bitmap is drawn with its top-left corner at (x, y), but a circle is centred on (x,
            // y).
            canvas.drawBitmap(bitmap, (float) x, (float) y, getPaint());
        } else {
            canvas.drawCircle((float) x, (float) y, radius, getPaint());
        }
    }

    /**
     * Returns the current paint if set, or initializes, stores, and returns a
     * new Paint for us to use when drawing
     *
     * @return A Paint (never null)
     */
    public final Paint getPaint() {
        // Ensure paint only created when needed
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // setColor also sets alpha. It runs only when the paint is created, so the alpha
            // applied later in reset is kept.
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.FILL);
        }
        final Paint temp = paint;
        Intrinsics.checkNotNull(temp);
        return temp;
    }

    /**
     * Helper method to return whether or not this particle is actually on the
     * canvas or not.
     *
     * @return Whether or not the Particle should currently be shown
     */
    public final boolean isOnScreen() {
        // While initialized is set, y is ignored. Otherwise y must lie strictly between 0 and
        // maxStartY.
        return initialized || (y > 0 && y < config.maxStartY);
    }

    /**
     * Randomize the various parameters for this particle
     * @param startY The new starting Y position, or null to randomize
     */
    public final void reset(Double startY) {
        this.initialized = true;

        final int size = environment.randomInt(config.minSize, config.maxSize, true);
        radius = size;
        if (config.bitmap != null) {
            // A new scaled copy is made on every reset. Android rejects a width or height of zero
            // or less, so size must stay positive.
            bitmap = Bitmap.createScaledBitmap(config.bitmap, size, size, false);
        }

        final int sizeRange = config.maxSize - config.minSize;
        // Speed grows linearly with size. With sizes 2..10, speeds 1..5 and size 6, speed is (4 /
        // 8) * 4 + 1 = 3.
        final float speed = (sizeRange == 0 ? 0f : (float) (size - config.minSize) / sizeRange) *
                (config.maxSpeed - config.minSpeed) + config.minSpeed;
        final Random random = (Random) environment.random;
        // The angle is drawn from [0, maxAngle + 1) degrees with a random sign. It is measured
        // from the y axis, so an angle of 0 gives pure vertical motion.
        final double angle = Math.toRadians((config.maxAngle + 1) *
                random.nextDouble() *
                (random.nextBoolean() ? 1 : -1));
        velocityX = (speed * Math.sin(angle));
        velocityY = (speed * Math.cos(angle));

        alpha = environment.randomInt(config.minAlpha, config.maxAlpha, false);
        // getPaint creates the paint here if needed, so the new alpha always reaches the paint
        // used by draw.
        getPaint().setAlpha(alpha);

        // x is uniform in [0, maxSpin + 1).
        x = ((double) (config.maxSpin + 1)) * random.nextDouble();

        if (startY != null) {
            this.y = startY;
        } else {
            y = ((double) (config.maxStartY + 1)) * random.nextDouble();
            if (!config.reverse) {
                // Unless reverse is set, the start is moved above the top edge. With maxStartY
                // 1000, radius 10 and a draw of 500, y = 500 - 1000 - 10 = -510.
                y = y - config.maxStartY - radius;
            }
        }
    }
}
