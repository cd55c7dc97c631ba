package codec;

import garrilor.app.activity.LiveTvActivity;

/** Kind 7: LiveTvActivity's selected category is open (no PIN or PIN given), so its channels load. */
public final class PlayerRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public PlayerRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((LiveTvActivity) target).fetchLiveStreams();
    }
}
