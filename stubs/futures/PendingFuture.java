// Stand-in for WorkManager's internal ListenableFuture (not served on this build).
package futures;

public class PendingFuture {
    public Object get() {
        return null;
    }
}
