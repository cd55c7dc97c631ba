// Stand-in for kotlinx.coroutines' CancellableContinuation (not served): only the members this app's code calls.
package coroutines;

public class ResumableTask {
    public void resume(Dispatcher dispatcher, Object value) {
    }
}
