// Stand-in for the nextlib ffmpeg decoder's NextRenderersFactory (not served): media3's DefaultRenderersFactory
// without the ffmpeg renderers, so extension renderers add nothing and the platform decoders play.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public class NextRenderersFactory extends DefaultRenderersFactory {

    public NextRenderersFactory(Context context) {
        super(context);
    }
}
