// Stand-in for Firebase measurement's internal log levels (not served): they record nothing.
package measurement;

public class MeasurementLog {
    public final Level error = new Level();
    public final Level warning = new Level();
    public final Level info = new Level();

    public static class Level {
        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }
    }
}
