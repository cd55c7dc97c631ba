// Stand-in for media3-exoplayer's internal AnalyticsListener types (not public in the served package): only the members this code uses.
package analytics;

public interface EventListener {
    class EventTime {
    }
}
