package C1;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class t_2 implements MediaSession.Callback {
    /**
     * Fails with UnsupportedOperationException at the first item without a localConfiguration. Otherwise the
     * same list comes back as a completed future, and an empty list succeeds.
     */
    public final ListenableFuture a(ImmutableList items) {
        UnmodifiableListIterator it = items.listIterator(0);
        while (true) {
            if (!it.hasNext()) {
                ListenableFuture future = Futures.immediateFuture(items);
                return future;
            }
            MediaItem item = (MediaItem) it.next();
            if (item.localConfiguration == null) {
                UnsupportedOperationException exc = new UnsupportedOperationException();
                ListenableFuture future = Futures.immediateFailedFuture(exc);
                return future;
            }
        }
    }
}
