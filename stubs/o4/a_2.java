// Stand-in for Google Play services Tasks (not served): obfuscated class a_2 (Continuation), only the members this code uses.
package o4;

public interface a_2 {
    Object o(i_2 task) throws Exception;
}
