// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class E_2 (the config flags), only the members this code uses.
package app.measurement;

public class E_2 {
    public static final K_2<Boolean> O0 = new K_2<>(), h1 = new K_2<>();
    public static final K_2<Boolean> H0 = new K_2<>(), X0 = new K_2<>(), a1 = new K_2<>();
    public static final K_2<Long> d = new K_2<>();
}
