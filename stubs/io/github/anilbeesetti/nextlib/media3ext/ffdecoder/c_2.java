// Stand-in for the nextlib ffmpeg decoder's decoder preference (not served): only the members this app's code calls.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

public enum c_2 {
    AUTO, HARDWARE, SOFTWARE, FFMPEG
}
