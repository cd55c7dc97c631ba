/*
 * Holds a JavaScript reply proxy boundary, assigned after construction, as a BasePeer subclass.
 */
package app.webmessage;

import app.peer.BasePeer;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyPeer extends BasePeer {
    public JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxyPeer() {
        super(0);
    }
}
