// Stand-in for the nextlib ffmpeg decoder's codec selector (not served): only the members this app's code calls.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

public class a_2 {
    public a_2(Object owner) {
    }
}
