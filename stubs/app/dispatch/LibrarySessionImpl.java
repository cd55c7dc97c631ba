// Stand-in for media3-session's internal MediaLibrarySessionImpl (not public in the served package): only the members this code uses.
package app.dispatch;

public class LibrarySessionImpl extends SessionImpl {
    public Service service = new Service();

    public static class Service {
        public Object resumptionHandler;
    }
}
