// Stand-in for WorkManager internals (not served): obfuscated class DelayedTask, only the members this code uses.
package background;

public class DelayedTask {
    public DelayedTask(Object... args) {
    }
}
