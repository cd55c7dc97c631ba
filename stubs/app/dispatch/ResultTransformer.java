// Stand-in for a media3-session internal result step (not public in the served package): it passes the result through.
package app.dispatch;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultTransformer implements AsyncFunction<Object, Object> {
    public ResultTransformer(Task task, Session.ProcessingContext context, PlayerEngine.ResultCallback callback) {
    }

    @Override
    public ListenableFuture<Object> apply(Object result) {
        return Futures.immediateFuture(result);
    }
}
