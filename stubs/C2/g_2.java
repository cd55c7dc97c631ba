// Stand-in for an internal Glide class (Glide is not served): only the members this app's code calls.
package C2;

public class g_2 {
}
