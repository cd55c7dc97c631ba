// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class z_2, only the members this code uses.
package G5;

public class z_2 {
    public z_2(Object... args) {
    }

    public T_2 k;

    public N_2.Clock d;

    public g_2 c;

    public u_2 g;

    public M5.d_2 m;

    public java.util.concurrent.Executor o;

    public Schedulers f;

    public static class Schedulers {
        public p8.o_2 a;
    }

    public G5.N_2 h;

    public K5.n_2 i;

    public Flag n;

    public interface Flag {
        boolean a();
    }

    public G5.b_2 j;
}
