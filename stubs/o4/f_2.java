// Stand-in for Google Play services Tasks (not served): obfuscated class f_2, only the members this code uses.
package o4;

public interface f_2 {
    void b(Object result);
}
