// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Completable operator g_2, only the members this code uses.
package z8;

public class g_2 extends f_2 {
    public g_2(Object... args) {
    }

    public void e() {
    }
}
