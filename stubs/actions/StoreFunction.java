// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class StoreFunction, only the members this code uses.
package actions;

public class StoreFunction {
    public StoreFunction(Object... args) {
    }
}
