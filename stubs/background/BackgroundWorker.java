// Stand-in for WorkManager internals (not served): obfuscated class BackgroundWorker, only the members this code uses.
package background;

public class BackgroundWorker {
    public BackgroundWorker(Object... args) {
    }

    public static Object released;
}
