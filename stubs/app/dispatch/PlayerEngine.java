// Stand-in for media3-session's internal session binder interface (not public in the served package): only the members this code uses.
package app.dispatch;

public interface PlayerEngine {
}
