// Stand-in for Google Play services' Tasks Continuation (not on the build): only the members this code uses.
package app.tasks;

public interface TaskContinuation {
    Object mapAppSetIdError(TaskResult result);
}
