// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated class FlatMapCompletable, only the members this code uses.
package operators;

public class FlatMapCompletable<T> {
    public FlatMapCompletable(Object... args) {
    }

    public void subscribe() {
    }
}
