// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe operator v_2, only the members this code uses.
package B8;

public class v_2<T> extends p8.i_2<T> {
    public v_2(Object... args) {
    }
}
