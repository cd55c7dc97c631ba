// Stand-in for Glide's Key (Glide is not served): only the members this app's code calls.
package z2;

public interface e_2 {
}
