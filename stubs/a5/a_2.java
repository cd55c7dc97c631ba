// Stand-in for an obfuscated media3-session bitmap size check (no public counterpart in the served packages).
package a5;

public class a_2 {
    public boolean a(int size) {
        return false;
    }
}
