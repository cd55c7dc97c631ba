// Stand-in for firebase-components internals (not served): obfuscated class s_2, only the members this code uses.
package l5;

public class s_2 {
    public s_2(Object... args) {
    }
}
