package C1;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class q1_2 implements k.a_2 {
    /**
     * Runs nothing and returns the same shared void future on every call.
     */
    @Override
    public final ListenableFuture run() {
        return Futures.immediateVoidFuture();
    }
}
