// Stand-in for a Google Mobile Ads internal timing-log host (not served): only the members this code uses; it logs nothing.
package app.metrics;

public class MetricsHost {
    public MetricsHost(Object... args) {
    }

    public Logger logger = new Logger();

    public static class Logger {
        public void logDuration(int event, long durationMs) {
        }

        public void logFailure(int event, long durationMs, Object request, Object response, String message) {
        }
    }
}
