// Stand-in for a Google datatransport / media3-session lambda merged by R8 (not served): obfuscated class c1_2, only the members this code uses.
package C1;

public final class c1_2 {
    public c1_2(int kind) {
    }
}
