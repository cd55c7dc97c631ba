// Stand-in for Glide's Options (not served): only the members this app's code calls.
package z2;

public class g_2 {
}
