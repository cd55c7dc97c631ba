// Stand-in for Google datatransport internals (not served): obfuscated class k, only the members this code uses.
package i3;

public class k {
    public k(Object... args) {
    }

    public Store b;

    public Scheduler c;

    public interface Store {
        Iterable B();
    }

    public interface Scheduler {
        void b(c3.s_2 context, int attempt);
    }
}
