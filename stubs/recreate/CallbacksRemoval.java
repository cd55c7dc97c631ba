// Stand-in for androidx.core internals (not served): obfuscated class CallbacksRemoval, only the members this code uses.
package recreate;

public class CallbacksRemoval {
    public CallbacksRemoval(Object... args) {
    }
}
