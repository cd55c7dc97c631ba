// Stand-in for Guava internals (not served): obfuscated class b0_2, only the members this code uses.
package W4;

public class b0_2 {
    public b0_2(Object... args) {
    }

    public Q_2 C;
}
