// Stand-in for the nextlib ffmpeg decoder's codec comparator (not served): only the members this app's code calls.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import java.util.Comparator;

public class b_2<T> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return 0;
    }
}
