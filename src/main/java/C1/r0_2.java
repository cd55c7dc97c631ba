/*
 * Runs once per finished bitmap load and builds the legacy queue only after the shared counter
 * reaches the number of media items. Each item becomes a QueueItem whose description carries its
 * bitmap, or null when there is no future or the load failed or was cancelled. The queue is then
 * passed to n0_2.D with the owner's o.
 */
package C1;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class r0_2 implements Runnable {

    public final n0_2.e_2 x;

    public final AtomicInteger y;

    public final ArrayList z;

    public final ArrayList A;

    public r0_2(n0_2.e_2 c, AtomicInteger ai, ArrayList src, ArrayList fut) {
        this.x = c;
        this.y = ai;
        this.z = src;
        this.A = fut;
    }
    @Override
    public final void run() {
        n0_2.e_2 cb = this.x;
        cb.getClass();
        // The counter is shared by every task for one queue. With 3 items, only the run that
        // brings it to 3 goes on, and the earlier runs return at once.
        int done = this.y.incrementAndGet();
        ArrayList sources2 = this.z;
        if (done != sources2.size()) {
            return;
        }
        ArrayList list = new ArrayList<>();
        int i = 0;
        while (true) {
            ArrayList futures2 = this.A;
            // The loop walks the futures list and reads the items list at the same i, so both
            // lists must line up and the items list must be at least as long.
            if (i >= futures2.size()) {
                break;
            }
            ListenableFuture future = (ListenableFuture) futures2.get(i);
            Bitmap bitmap;
            if (future == null) {
                bitmap = null;
            } else {
                try {
                    bitmap = (Bitmap) Futures.getDone(future);
                } catch (CancellationException | ExecutionException e) {
                    synchronized (androidx.media3.common.util.Log.class) {
                        Log.d("MediaSessionLegacyStub", androidx.media3.common.util.Log.appendThrowableString("Failed to get bitmap", e));
                    }
                    bitmap = null;
                }
            }
            MediaItem item = (MediaItem) sources2.get(i);
            MediaDescriptionCompat builder = p_2.c(item, bitmap);
            long queueId = p_2.f(i);
            list.add(new MediaSessionCompat.QueueItem(builder, queueId));
            i++;
        }
        n0_2.D(cb.this$0.o, list);
    }
}
