// Stand-in for a media3-session internal command handed to the session (not public in the served package).
package command;

public final class PendingCommand {
}
