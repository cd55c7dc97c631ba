// Stand-in for Firebase Cloud Messaging internals (not served): obfuscated class EventCollector, only the members this code uses.
package analytics;

public class EventCollector {
    public EventCollector(Object... args) {
    }

    public <T> T currentEventTime(Object... args) {
        return null;
    }

    public Object listeners;
}
