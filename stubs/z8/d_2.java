// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Completable operator d_2, only the members this code uses.
package z8;

public class d_2 extends f_2 {
    public d_2(Object... args) {
    }
}
