// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class B0_2 (the measurement service binder), only the members this code uses.
package app.measurement;

public class B0_2 {
    public U1_2 x;
}
