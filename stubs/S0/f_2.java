// Stand-in for media3-extractor internals (not served): obfuscated class f_2 (BinarySearchSeeker; its converter type is protected), only the members this code uses.
package S0;

public class f_2 {
    public interface d_2 {
        long d(long timeUs);
    }
}
