// Stand-in for Google Play services Tasks (not served): obfuscated class i_2 (Task), only the members this code uses.
package o4;

public class i_2 {
    public Object i() {
        return null;
    }
}
