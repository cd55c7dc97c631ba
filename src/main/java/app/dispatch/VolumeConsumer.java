package app.dispatch;

/**
 * Passes the volume captured at construction to the PlaybackListener it is given.
 */
public final class VolumeConsumer implements p0.i_2 {
    public final float value;

    public VolumeConsumer(float f) {
        this.value = f;
    }

    @Override // p0.i_2
    public final void accept(Object obj) {
        ((PlaybackListener) obj).setVolume(this.value);
    }
}
