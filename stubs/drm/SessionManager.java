// Stand-in for media3-exoplayer's internal DefaultDrmSessionManager (not public in the served package): only the members this code uses.
package drm;

import java.util.HashSet;
import java.util.Set;

public class SessionManager {
    public final Set references = new HashSet();

    public static class SessionReference {
        public boolean released;
        public Session session;
        public Object dispatcher;
        public SessionManager manager;
    }
}
