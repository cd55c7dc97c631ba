// Stand-in for Glide's BitmapPool (not served): only the members this app's code calls.
package D2;

public class c_2 {
}
