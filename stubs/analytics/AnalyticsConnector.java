// Stand-in for Firebase Analytics' AnalyticsConnector (not served): only the members this app's code calls.
package analytics;

public interface AnalyticsConnector {
}
