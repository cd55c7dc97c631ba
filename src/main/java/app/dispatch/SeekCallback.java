package app.dispatch;

/**
 * Owner is a u0.b_2.a_2 for invoke and a PlayerEngine for onSeek, so each use needs the matching
 * constructor or the cast fails.
 */
public final class SeekCallback implements PlayerEngine.PlaybackCallback, p0.r_2.a_2 {
    public final Object owner;
    public final int trackIndex;
    public final long positionMs;

    /**
     * The fourth argument is accepted but not stored.
     */
    public SeekCallback(u0.b_2.a_2 owner, int trackIndex, long positionMs, long unused) {
        this.owner = owner;
        this.trackIndex = trackIndex;
        this.positionMs = positionMs;
    }

    @Override // p0.r_2.a_2
    public void invoke(Object o) {
        ((u0.b_2) o).k(this.trackIndex, this.positionMs, (u0.b_2.a_2) this.owner);
    }

    @Override // app.dispatch.PlayerEngine.PlaybackCallback
    public void onSeek(PlaybackListener listener, Session.ProcessingContext context) {
        // The index is resolved through the engine for this listener and context before seeking,
        // so the raw trackIndex is never passed on directly.
        listener.seekTo(((PlayerEngine) this.owner).resolveIndex(context, listener, this.trackIndex), this.positionMs);
    }

    public SeekCallback(PlayerEngine owner, int trackIndex, long positionMs) {
        this.owner = owner;
        this.trackIndex = trackIndex;
        this.positionMs = positionMs;
    }
}
