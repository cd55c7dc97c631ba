/*
 * Holds a fixed table of eleven attribute ids; each entry's position is its index, so reordering
 * entries shifts what every later index means.
 */
package app.particles;

public final class ThemeAttributes {
    // Styleable attribute ids, in index order
    public static final int[] attrs = {
            0x7f04046f,
            0x7f040470,
            0x7f040471,
            0x7f040472,
            0x7f040473,
            0x7f040474,
            0x7f040475,
            0x7f040476,
            0x7f040477,
            0x7f040478,
            0x7f040479
    };
}
