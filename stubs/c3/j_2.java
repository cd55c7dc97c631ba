// Stand-in for Google datatransport internals (not served): obfuscated class j_2, only the members this code uses.
package c3;

public class j_2 {
    public j_2(Object... args) {
    }

    public String a;
}
