// Stand-in for media3-session's package-private ConnectedControllersManager.AsyncCommand (not public in the served package).
package k;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 {
    ListenableFuture run();
}
