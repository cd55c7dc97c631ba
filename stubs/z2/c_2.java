// Stand-in for Glide's EncodeStrategy (not served): only the members this app's code calls.
package z2;

public enum c_2 {
    SOURCE, TRANSFORMED, NONE
}
