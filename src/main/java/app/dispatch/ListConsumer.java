/*
 * Adapts an items callback from the player engine into a setItems call on the listener. It pairs
 * the delivered list with a request that the engine builds for the type fixed at construction.
 */
package app.dispatch;

import java.util.List;

import app.dispatch.Session.ProcessingContext;

public final class ListConsumer implements PlayerEngine.ItemsCallback {
    public final PlayerEngine holder;
    public final int type;

    public ListConsumer(PlayerEngine holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public final void onItems(PlaybackListener listener, ProcessingContext processingContext, List list) {
        // The request is rebuilt on every callback from the current context and listener, so it is
        // never cached between calls.
        listener.setItems(this.holder.buildRequest(processingContext, listener, this.type), list);
    }
}
