// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe-to-Observable operator u_2, only the members this code uses.
package B8;

public class u_2<T> extends p8.l_2<T> {
    public u_2(Object... args) {
    }
}
