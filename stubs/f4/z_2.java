// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class z_2, only the members this code uses.
package f4;

public class z_2 {
    public Object y;
}
