// Stand-in for Google Play services' Task (not served on this build): only the members this app's code calls.
package tasks;

import java.util.concurrent.Executor;

public class PendingResult {
    public Exception exception;

    public PendingResult addOnSuccessListener(Executor executor, Object listener) {
        return this;
    }
}
