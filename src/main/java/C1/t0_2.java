package C1;

import android.util.Pair;

import java.util.List;

public final class t0_2 implements Runnable {

    /**
     * x selects the case and fixes what y, z, A and B must hold.
     */
    public final int x;

    public final Object y;
    public final Object z;
    public final Object A;
    public final Object B;
    public t0_2(Object o1, Object o2, Object o3, Object o4, int mode) {
        this.x = mode;
        this.y = o1;
        this.z = o2;
        this.A = o3;
        this.B = o4;
    }

    @Override
    public final void run() {
        switch (this.x) {
            case 0: {
                M task = (M) this.y;
                // When task.k() is true the listener is skipped. Otherwise w() runs before task.t
                // is read.
                if (!task.k()) {
                    task.w();

                    y1_2 playlist = task.t;

                    v1_2.c_2 playlistChangeListener = (v1_2.c_2) this.z;
                    u_2.e_2 caller = (u_2.e_2) this.A;

                    playlistChangeListener.b(playlist, caller, (List) this.B);
                }
                return;
            }
            case 1: {
                p0.i_2 func = (p0.i_2) this.A;
                b5.q_2 incomingFuture = (b5.q_2) this.B;

                boolean cancelled = ((M) this.y).k();

                b5.u_2 future = (b5.u_2) this.z;

                // future is completed on every path: null when skipped or after success, or the
                // thrown error if func.accept fails. It never stays pending after this run.
                if (cancelled) {
                    future.n(null);
                } else {
                    try {
                        func.accept(incomingFuture);
                        future.n(null);
                    } catch (Throwable e) {
                        future.o(e);
                    }
                }
                return;
            }
            default: {
                J0.C_2 queue = ((t0.c0_2.a_2) this.y).this$0.i;

                // z must be a Pair whose first value is an Integer key.
                Pair keyAndValue = (Pair) this.z;
                Object key = keyAndValue.first;
                J0.w_2.b_2 callback = (J0.w_2.b_2) keyAndValue.second;

                J0.r_2 handler = (J0.r_2) this.A;

                J0.u_2 param = (J0.u_2) this.B;
                queue.n((Integer) key, callback, handler, param);
                return;
            }
        }
    }
}
