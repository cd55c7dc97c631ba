package C1;

import android.os.SystemClock;

import java.util.Collections;
import java.util.Objects;

public final class u0_2 implements v1_2.g_2, u8.d_2, k3.b_2.a_2, p0.r_2.a_2 {
    public final Object x;
    public final Object y;

    public u0_2(Object o1, Object o2) {
        this.x = o1;
        this.y = o2;
    }

    public u0_2(String str, int i, int i1, r_2 params) {
        this.x = str;
        this.y = params;
    }

    public u0_2(u0.b_2.a_2 a2, String str, long j, long j2) {
        this.y = a2;
        this.x = str;
    }

    @Override
    public final void invoke(Object value) {
        u0.b_2 outer = (u0.b_2) value;
        u0.b_2.a_2 callbacks = (u0.b_2.a_2) this.y;

        outer.getClass();
        outer.m(callbacks, (String) this.x);
    }

    @Override
    public final Object k() {
        return ((i3.i_2) this.x).c.F((c3.j_2) this.y);
    }

    @Override
    public final Object n(M task, u_2.e_2 controller, int i) {
        M self = (s_2) task;
        self.getClass();

        // Only the recent root id is served here; any other id goes through t(controller).
        if (!Objects.equals((String) this.x, "androidx.media3.session.recent.root")) {
            self.t(controller);
            throw null;
        }
        b5.n_2 future;
        // Without self.h.q the result is error code -6.
        if (self.h.q != null) {
            self.w();

            if (self.t.b() == 1) {
                if (self.x) {
                    self.g();
                }
                throw null;
            }

            m0.x_2.b_2.a_2 propertiesBuilder = new m0.x_2.b_2.a_2();

            W4.j0_2 emptyMap = W4.j0_2.D;
            W4.z_2.b_2 builder = W4.z_2.y;
            W4.i0_2 emptyList = W4.i0_2.B;
            Collections.emptyList();

            m0.x_2.e_2.a_2 configBuilder = new m0.x_2.e_2.a_2();

            m0.x_2.g_2 c = m0.x_2.g_2.d;

            m0.z_2.a_2 d = new m0.z_2.a_2();
            // The single item is flagged with r false and s true.
            d.r = Boolean.FALSE;
            d.s = Boolean.TRUE;

            m0.z_2 flags = new m0.z_2(d);

            W4.z_2 items = W4.z_2.E(new m0.x_2("androidx.media3.session.recent.item", new m0.x_2.c_2(propertiesBuilder), null,
                    new m0.x_2.e_2(configBuilder), flags, c));

            String tag = q_2.g;
            W4.a_2 it = items.listIterator(0);
            // Every item goes through q_2.b before the list is wrapped. Its return value is not
            // used.
            while (it.hasNext()) {
                q_2.b((m0.x_2) it.next());
            }

            // Elapsed realtime is used so that wall clock changes do not shift the timestamp.
            long now = SystemClock.elapsedRealtime();

            W4.z_2 result = W4.z_2.w(items);

            r_2 params = (r_2) this.y;
            future = b5.l_2.G(new q_2<>(0, now, params, null, result, 3));
        } else {
            future = b5.l_2.G(q_2.a(-6));
        }
        return future;
    }

    @Override
    public final boolean test(Object candidate) {
        G5.K_2 item = (G5.K_2) candidate;
        G5.N_2 outer = (G5.N_2) this.x;
        long now = outer.b.a();

        long genesisMs = item.D();

        K5.n_2 config = (K5.n_2) this.y;

        // Passes while the age (now - D()) is at most config.c(). For example, now 10,000 and D
        // 4,000 pass with c = 6,000 but fail with c = 5,999.
        return !(now - genesisMs > config.c());
    }
}
