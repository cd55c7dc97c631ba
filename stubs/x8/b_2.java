// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated FuseToFlowable b_2, only the members this code uses.
package x8;

public interface b_2 {
    p8.e_2 d();
}
