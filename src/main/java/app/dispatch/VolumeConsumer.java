/*
 * Passes the volume fixed at construction to each PlaybackListener it is applied to.
 */
package app.dispatch;

public final class VolumeConsumer implements androidx.media3.common.util.Consumer {
    public final float value;

    public VolumeConsumer(float f) {
        this.value = f;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        ((PlaybackListener) obj).setVolume(this.value);
    }
}
