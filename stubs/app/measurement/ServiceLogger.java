// Stand-in for Firebase measurement's logger; it logs nothing (not served): only the members this app's code calls.
package app.measurement;

public class ServiceLogger {
    public final Channel error = new Channel();

    public static LogId logId(String appId) {
        return new LogId();
    }

    public static class Channel {
        public void log(LogId logId, Throwable error, String message) {
        }
    }
}
