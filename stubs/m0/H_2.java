// Stand-in for media3-common internals (not served): obfuscated class H_2, only the members this code uses.
package m0;

public class H_2 {
    public H_2(Object... args) {
    }
}
