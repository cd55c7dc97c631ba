/*
 * Callable that builds a new JsReplyProxyPeer and sets its boundary to the one given here;
 * onPostMessage passes it to getOrCreatePeer on the reply proxy boundary.
 */
package app.webmessage;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyPeerFactory implements Callable<Object> {

    public final JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxyPeerFactory(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public final Object call() {
        JsReplyProxyPeer peer = new JsReplyProxyPeer();
        peer.boundary = this.boundary;
        return peer;
    }
}
