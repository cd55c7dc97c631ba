// Stand-in for WorkManager's internal Logger (WorkManager is not on the build): only the members this code uses.
package logging;

public class Logger {
    public static Logger get() {
        return new Logger();
    }

    public void debug(String tag, String message) {
    }
}
