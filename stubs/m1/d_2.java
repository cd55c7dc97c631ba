// Stand-in for media3-extractor internals (not served): obfuscated class d_2, only the members this code uses.
package m1;

public class d_2 {
    public d_2(Object... args) {
    }

    public int b;

    public androidx.media3.extractor.TrackOutput[] L;
}
