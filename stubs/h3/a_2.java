// Stand-in for Google datatransport internals (not served): obfuscated class a_2, only the members this code uses.
package h3;

public class a_2 {
    public a_2(Object... args) {
    }

    public static java.util.logging.Logger f;

    public Backends c;

    public Executor e;

    public interface Backends {
        d3.m_2 get(String name);
    }

    public interface Executor {
        void l(Runnable runnable);
    }
}
