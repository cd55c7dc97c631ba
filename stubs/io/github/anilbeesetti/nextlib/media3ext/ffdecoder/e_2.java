// Stand-in for the nextlib ffmpeg decoder's codec controller (not served): only the members this app's code calls.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import java.util.HashMap;

public class e_2 {
    public final c_2 a;
    public final c_2 b;
    public final HashMap c = new HashMap();

    public e_2(c_2 audio, c_2 video) {
        this.a = audio;
        this.b = video;
    }
}
