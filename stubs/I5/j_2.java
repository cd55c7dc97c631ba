// Stand-in for Google Play services internals (not served): obfuscated class j_2, only the members this code uses.
package I5;

public class j_2 {
    public j_2(Object... args) {
    }
}
