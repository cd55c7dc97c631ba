package C1;

import android.graphics.Bitmap;
import android.util.Log;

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
        // Each finished load bumps the shared counter, and only the call that reaches the source
        // count builds the queue. This holds only if each source triggers exactly one run.
        int done = this.y.incrementAndGet();
        ArrayList sources2 = this.z;
        if (done != sources2.size()) {
            return;
        }
        ArrayList list = new ArrayList<>();
        int i = 0;
        while (true) {
            ArrayList futures2 = this.A;
            if (i >= futures2.size()) {
                break;
            }
            b5.q_2 future = (b5.q_2) futures2.get(i);
            Bitmap bitmap;
            // A null future or a failed load leaves that entry without a bitmap, but the item is
            // still added.
            if (future == null) {
                bitmap = null;
            } else {
                try {
                    bitmap = (Bitmap) b5.l_2.E(future);
                } catch (CancellationException | ExecutionException e) {
                    synchronized (p0.s_2.a) {
                        Log.d("MediaSessionLegacyStub", p0.s_2.a("Failed to get bitmap", e));
                    }
                    bitmap = null;
                }
            }
            m0.x_2 item = (m0.x_2) sources2.get(i);
            D1.g_2 builder = p_2.c(item, bitmap);
            // Queue ids follow list position, so the order of sources and futures must match.
            long queueId = p_2.f(i);
            list.add(new D1.j_2.g_2(null, builder, queueId));
            i++;
        }
        n0_2.D(cb.this$0.o, list);
    }
}
