// Stand-in for Google Play services' Tasks Task (not on the build): only the members this code uses.
package app.tasks;

public class TaskResult {
    public TaskResult(Object... args) {
    }

    public boolean isSuccessful() {
        return false;
    }

    public boolean isCanceled() {
        return false;
    }

    public Exception getError() {
        return null;
    }
}
