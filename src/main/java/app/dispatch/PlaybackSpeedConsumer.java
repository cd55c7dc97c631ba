/*
 * Consumer that applies the playback speed fixed at construction to each PlaybackListener handed
 * to accept; any other argument type fails the cast.
 */
package app.dispatch;

import androidx.media3.common.util.Consumer;

public final class PlaybackSpeedConsumer implements Consumer {

    public final float speed;

    public PlaybackSpeedConsumer(float speed) {
        this.speed = speed;
    }

    @Override
    public final void accept(Object obj) {
        ((PlaybackListener) obj).setPlaybackSpeed(this.speed);
    }
}
