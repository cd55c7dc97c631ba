// Stand-in for Firebase In-App Messaging's impression controller (not served): only the members this app's code calls.
package messaging;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImpressionController {
    public StoreClient store;
    public AtomicBoolean enabled;
}
