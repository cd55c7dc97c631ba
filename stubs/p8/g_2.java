// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated MaybeOnSubscribe g_2, only the members this code uses.
package p8;

public interface g_2 {
    void k(A8.c_2.a_2 subscription);
}
