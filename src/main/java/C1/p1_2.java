package C1;

import android.os.Handler;

import java.util.List;

/**
 * Holds three captured values for several callback interfaces; each method casts x, y and z to the
 * types its own caller passes, so an instance works only for the interface it was built for.
 */
public final class p1_2 implements b5.f_2, o4.f_2, p0.i_2, p0.r_2.a_2 {

    public final Object x;
    public final Object y;
    public final Object z;
    public p1_2(Object o1, Object o2, Object o3) {
        this.x = o1;
        this.y = o2;
        this.z = o3;
    }

    @Override
    public final void accept(Object obj) {
        ((J0.C_2) obj).n(((J0.C_2.a_2) this.x).a, ((J0.C_2.a_2) this.x).b, (J0.r_2) this.y, (J0.u_2) this.z);
    }

    @Override
    public final b5.q_2 apply(Object obj) {
        List list = (List) obj;

        M p = (M) this.x;
        Handler h = p.l;

        v1_2.c_2 item = (v1_2.c_2) this.z;
        u_2.e_2 cb = (u_2.e_2) this.y;

        t0_2 dt = new t0_2(p, item, cb, list, 0);
        x_2 t2 = new x_2(p, cb, dt);

        E1_2 sr = new E1_2(0);

        int sdkInt = p0.I_2.a_5;
        b5.u_2 o = new b5.u_2<>();
        // o is returned right away; completing it is left to the task posted to h.
        p0.I_2.b0(h, new L_2(o, t2, sr, 2));
        return o;
    }

    @Override
    public final void b(Object obj) {
        String f = (String) obj;
        G5.C_2 c = (G5.C_2) this.x;
        c.getClass();

        w5.h_2 k = (w5.h_2) G5.C_2.i.get((w5.n_2.a_2) this.z);
        com.google.protobuf.v_2.a_2 r = c.a((K5.i_2) this.y, f);
        r.m();
        w5.a_2.B((w5.a_2) r.y, k);
        // The built message is serialized and handed to c.a as bytes.
        byte[] bytes = ((w5.a_2) r.j()).g();
        c.a.e(bytes);
    }

    @Override
    public final void invoke(Object obj) {
        u0.b_2 dispatcher = (u0.b_2) obj;

        u0.b_2.a_2 info = (u0.b_2.a_2) this.x;

        m0.s_2 player  = (m0.s_2) this.y;

        t0.f_2 calls  = (t0.f_2) this.z;

        dispatcher.d(info, player, calls);
    }
}
