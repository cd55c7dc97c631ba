/*
 * Holds a single WebMessagePort boundary, assigned after construction, as a BasePeer subclass.
 */
package app.webmessage;

import app.peer.BasePeer;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessagePortPeer extends BasePeer {
    public WebMessagePortBoundaryInterface boundary;

    public WebMessagePortPeer() {
        super(0);
    }
}
