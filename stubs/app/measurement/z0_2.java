// Stand-in for Firebase measurement's internal runtime (not served): only the members this app's code calls.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class z0_2 {
    public U_2 F;
    public Context x;
    public String y, z, P;
    public j4.g_2 D;
    public t0_2 G;
    public j4.w_2 S;
    public O_2 T;
    public j4.S_2 Q;
    public u1_2 R;
    public d2_2 I;
    public f0_2 E;
    public P0_2 M;
    public I1_2 H;
    public V3.a_2 K;
    public A3.j_2 C;
    public boolean U;
    public int b0;
    public long e0;
    public final AtomicInteger d0 = new AtomicInteger();

    /** Checks that the component is initialized. */
    public static void f(Object component) {
    }

    public static void d(Object component) {
    }

    public static void e(Object component) {
    }

    public int k() {
        return 0;
    }

    public boolean g() {
        return false;
    }

    public boolean i() {
        return false;
    }

    public void s() {
    }

    public O_2 o() {
        return T;
    }

    public j4.S_2 p() {
        return Q;
    }

    public u1_2 r() {
        return R;
    }
}
