package C1;

import java.util.List;

public final class q0_2 implements b5.k {
    public final n0_2 z;
    public final u_2.e_2 x;
    public final int y;

    public q0_2(n0_2 owner, u_2.e_2 callback, int index) {
        this.z = owner;
        this.x = callback;
        this.y = index;
    }

    @Override
    public final void b(Object result) {
        List list = (List) result;
        M session = this.z.i;

        // The follow-up runs inline on the thread that delivered the result.
        p0_2 runnable = new p0_2(this, this.y, list, this.x);
        session.getClass();
        runnable.run();
    }

    /**
     * Failures are dropped, so no follow-up runs on error.
     */
    @Override
    public final void c(Throwable th) {
    }
}
