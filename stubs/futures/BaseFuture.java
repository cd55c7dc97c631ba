// Stand-in for WorkManager's internal AbstractFuture (not served on this build): only the members this app's code uses.
package futures;

public class BaseFuture {
    public volatile Object value;

    public void setFuture(BaseFuture future) {
    }

    public void setException(Throwable e) {
    }

    public static final class Cancelled {
    }
}
