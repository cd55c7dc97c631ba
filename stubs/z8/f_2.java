// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Completable operator f_2, only the members this code uses.
package z8;

public class f_2 {
    public f_2(Object... args) {
    }

    public f_2 d(Object next) {
        return this;
    }
}
