// Stand-in for Guava internals (not served): obfuscated class M, only the members this code uses.
package W4;

public class M {
    public M(Object... args) {
    }
}
