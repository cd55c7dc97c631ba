/*
 * Exposes a single shared static constant, created once when the class loads.
 */
package app.constants;

public final class SentinelHolder {

    public static final q0.a_2 NULL_MARKER = new q0.a_2("NULL", 1);
}
