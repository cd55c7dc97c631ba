// Stand-in for Google datatransport internals (not served): obfuscated class i_2, only the members this code uses.
package i3;

public class i_2 {
    public i_2(Object... args) {
    }

    public Store c;

    public interface Store {
        Object F(Object context);

        void k(Iterable events);
    }

    public Scheduler i;

    public interface Scheduler {
        void c();
    }
}
