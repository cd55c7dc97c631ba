// Stand-in for a Google Mobile Ads listener interface (not served).
package n3;

public interface l_2 {
    void g();
}
