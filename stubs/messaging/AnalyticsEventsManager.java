// Stand-in for Firebase In-App Messaging's analytics events manager (not served): only the members this app's code
// calls; it listens to nothing.
package messaging;

import analytics.AnalyticsConnector;

import streams.EventStream;

public class AnalyticsEventsManager {
    public EventStream events;

    public AnalyticsEventsManager(AnalyticsConnector connector) {
    }
}
