// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe operator q_2, only the members this code uses.
package B8;

public class q_2<T> extends p8.i_2<T> {
    public q_2(Object... args) {
    }
}
