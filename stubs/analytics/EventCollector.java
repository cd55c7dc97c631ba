// Stand-in for media3-exoplayer's internal DefaultAnalyticsCollector members (not public in the served package): only the members this code uses.
package analytics;

import androidx.media3.common.util.ListenerSet;

public class EventCollector {
    public ListenerSet listeners;

    public EventListener.EventTime currentEventTime() {
        return null;
    }

    public void sendEvent(EventListener.EventTime eventTime, int eventFlag, Object event) {
    }
}
