package media.codec;

import ka.h_2;

/**
 * Reads the one-shot flags the homes check on start. An instance is the local player's
 * sleep-timer callback (kind 18), which has nothing left to do when the player closes.
 */
public final class FlagHelper implements h_2 {

    public final int kind;

    public FlagHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void d() {
    }

    /** True when value equals expected is want, as a Boolean compare (a null value never equals). */
    public static boolean checkFlag(String value, String expected, Boolean want) {
        return Boolean.valueOf(expected.equals(value)).equals(want);
    }
}
