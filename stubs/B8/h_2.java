// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe operator h_2, only the members this code uses.
package B8;

public class h_2<T> extends p8.i_2<T> {
    public h_2(Object... args) {
    }
}
