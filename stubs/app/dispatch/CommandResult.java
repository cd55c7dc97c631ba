// Stand-in for media3-session's SessionResult as built internally (not public in the served package): only the members this code uses.
package app.dispatch;

public final class CommandResult {
    public CommandResult(int resultCode) {
    }
}
