// Stand-in for Firebase Cloud Messaging internals (not served): obfuscated class EventListener, only the members this code uses.
package analytics;

public class EventListener {
    public EventListener(Object... args) {
    }

    public static class EventTime {
        public EventTime(Object... args) {
        }
    }
}
