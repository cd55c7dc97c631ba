// Stand-in for firebase-components internals (not served): obfuscated class d_2, only the members this code uses.
package l5;

public interface d_2 {
    Object f(s_2 container);
}
