/*
 * Applies a new fixed size to the sink that the engine last recorded. If no sink is recorded,
 * nothing changes.
 */
package app.dispatch;

import androidx.media3.common.util.Consumer;

public final class SurfaceSizeConsumer implements Consumer {
    public final PlayerEngine holder;
    public final int width;
    public final int height;

    public SurfaceSizeConsumer(PlayerEngine holder, int width, int height) {
        this.holder = holder;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        PlayerEngine engine = this.holder;
        // Fails with NullPointerException when controllerRef.get() returns null, before the sink
        // is touched.
        engine.controllerRef.get().getClass();
        PlayerEngine.SurfaceHolderSink sink = engine.surfaceSink;
        if (sink != null) {
            sink.setFixedSize(width, height);
        }
    }
}
