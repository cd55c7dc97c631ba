// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Disposable b_2, only the members this code uses.
package r8;

public interface b_2 {
    void e();
}
