// Stand-in for webkit 1.6+'s WebMessagePayloadBoundaryInterface (webkit 1.4.0 on the build lacks it): only the members
// this app's code calls. Message is 1.6+'s WebMessageBoundaryInterface, which adds getMessagePayload().
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();

    interface Message extends WebMessageBoundaryInterface {
        InvocationHandler getMessagePayload();
    }
}
