/*
 * Carries an owner, a track index and a position for two uses. As a ListenerSet event it reports
 * dropped video frames to an AnalyticsListener. As a PlaybackCallback it seeks the listener to the
 * position, at an index the engine resolves from the context.
 */
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Owner is an AnalyticsListener.EventTime for invoke and a PlayerEngine for onSeek, so each use needs the matching
 * constructor or the cast fails.
 */
public final class SeekCallback implements PlayerEngine.PlaybackCallback, androidx.media3.common.util.ListenerSet.Event {
    public final Object owner;
    public final int trackIndex;
    public final long positionMs;

    /**
     * The fourth argument is not stored; invoke passes trackIndex as the dropped-frame count and
     * positionMs as the elapsed time.
     */
    public SeekCallback(AnalyticsListener.EventTime owner, int trackIndex, long positionMs, long unused) {
        this.owner = owner;
        this.trackIndex = trackIndex;
        this.positionMs = positionMs;
    }

    @Override // ListenerSet.Event
    public void invoke(Object o) {
        ((AnalyticsListener) o).onDroppedVideoFrames((AnalyticsListener.EventTime) this.owner, this.trackIndex, this.positionMs);
    }

    @Override // app.dispatch.PlayerEngine.PlaybackCallback
    public void onSeek(PlaybackListener listener, Session.ProcessingContext context) {
        // The index comes from the engine's resolveIndex, not straight from trackIndex, so the
        // engine can map it for this context and listener.
        listener.seekTo(((PlayerEngine) this.owner).resolveIndex(context, listener, this.trackIndex), this.positionMs);
    }

    public SeekCallback(PlayerEngine owner, int trackIndex, long positionMs) {
        this.owner = owner;
        this.trackIndex = trackIndex;
        this.positionMs = positionMs;
    }
}
