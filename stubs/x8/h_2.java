// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated ScalarCallable h_2, only the members this code uses.
package x8;

public interface h_2 {
    Object call();
}
