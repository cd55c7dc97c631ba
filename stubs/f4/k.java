// Stand-in for the User Messaging Platform's internals (not served): obfuscated class k, only the members this code uses.
package f4;

public class k implements U4.a_2 {
    public k(Object... args) {
    }

    public java.util.concurrent.atomic.AtomicBoolean h;

    public boolean l;

    public p_2 g;

    public android.app.Application a;

    public java.util.concurrent.atomic.AtomicReference k;

    public Host b;

    public java.util.concurrent.atomic.AtomicReference j;

    public android.app.Dialog f;

    public static class Host {
        public android.app.Activity a;
    }
}
