// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe-to-Flowable operator t_2, only the members this code uses.
package B8;

public class t_2<T> extends p8.e_2<T> {
    public t_2(Object... args) {
    }
}
