// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated MaybeObserver j_2, only the members this code uses.
package p8;

public interface j_2 {
    void onError(Throwable error);

    void b(Object value);
}
