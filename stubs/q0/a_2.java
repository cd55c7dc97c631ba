// Stand-in for kotlinx.coroutines' internal Symbol (kotlinx-coroutines is not on the build): only the members this
// app's code calls.
package q0;

public final class a_2 {
    public a_2(String symbol, int kind) {
    }
}
