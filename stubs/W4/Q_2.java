// Stand-in for Guava internals (not served): obfuscated class Q_2, only the members this code uses.
package W4;

public class Q_2 {
    public Q_2(Object... args) {
    }
}
