// Stand-in for Guava internals (not served): obfuscated class a0_2, only the members this code uses.
package W4;

public class a0_2 extends b0_2 {
    public a0_2(Object... args) {
    }
}
