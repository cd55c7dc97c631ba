// Stand-in for media3-session's LibraryParams as read internally (not public in the served package): only the members this code uses.
package app.dispatch;

public class LibraryParams {
    public boolean isRecent;
}
