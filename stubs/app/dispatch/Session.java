// Stand-in for media3-session's internal session types (not public in the served package): only the members this code uses.
package app.dispatch;

public final class Session {
    public static class Result {
    }

    public static class ProcessingContext {
    }
}
