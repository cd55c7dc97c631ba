// Stand-in for android-snowfall's Randomizer (not served): the random numbers app.particles.Particle draws from.
package app.random;

import java.util.Random;

public final class ActivityHolder {

    public final Random random = new Random();

    /** A number in [min, max]; gaussian ones lean towards min. */
    public int randomInt(int min, int max, boolean gaussian) {
        if (!gaussian) {
            return min + random.nextInt(max - min + 1);
        }
        double value;
        do {
            value = random.nextGaussian() / 2;
        } while (value <= -1 || value >= 1);
        return min + (int) (Math.abs(value) * (max - min));
    }
}
