// Stand-in for Google Play services internals (not served): obfuscated class TaskResults, only the members this code uses.
package app.tasks;

public class TaskResults {
    public TaskResults(Object... args) {
    }

    public static <T> T forError(Object... args) {
        return null;
    }
}
