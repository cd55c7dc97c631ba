/*
 * When applied to a playback listener, this attaches a new sink that wraps the stored surface and
 * size, or detaches the surface when none is stored. It records the sink on the engine so that
 * later size changes can reach it.
 */
package app.dispatch;

import android.view.Surface;

import androidx.media3.common.util.Consumer;

public final class SurfaceConsumer implements Consumer {
    public final PlayerEngine holder;
    public final Surface surface;
    public final int width;
    public final int height;

    public SurfaceConsumer(PlayerEngine holder, Surface surface, int width, int height) {
        this.holder = holder;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        PlayerEngine engine = this.holder;
        // Throws NullPointerException if controllerRef.get() returns null, before the listener or
        // the engine is changed.
        engine.controllerRef.get().getClass();
        Surface surface = this.surface;
        // A null surface clears both the listener's holder and the engine's sink, so a later
        // SurfaceSizeConsumer finds no sink and does nothing.
        if (surface == null) {
            listener.setSurfaceHolder(null);
            engine.surfaceSink = null;
            return;
        }
        PlayerEngine.SurfaceHolderSink sink = new PlayerEngine.SurfaceHolderSink(surface, width, height);
        engine.surfaceSink = sink;
        listener.setSurfaceHolder(sink);
    }
}
