// Stand-in for Glide's ResourceEncoder (not served): only the members this app's code calls.
package z2;

public interface j_2 extends d_2 {
    c_2 p(g_2 options);
}
