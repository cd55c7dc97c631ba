// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated DisposableHelper b_2, only the members this code uses.
package v8;

public enum b_2 implements r8.b_2 {
    DISPOSED;

    @Override
    public void e() {
    }
}
