// Stand-in for Google Play services Tasks (not served): obfuscated class d_2 (OnCompleteListener), only the members this code uses.
package o4;

public interface d_2 {
    void i(i_2 task);
}
