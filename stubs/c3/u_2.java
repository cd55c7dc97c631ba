// Stand-in for Google datatransport internals (not served): obfuscated class u_2, only the members this code uses.
package c3;

public interface u_2 {
    void a(Object event);
}
