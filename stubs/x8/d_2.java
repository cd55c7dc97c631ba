// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated FuseToObservable d_2, only the members this code uses.
package x8;

public interface d_2 {
    p8.l_2 a();
}
