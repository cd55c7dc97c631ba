// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe operator d_2, only the members this code uses.
package B8;

public class d_2<T> extends p8.i_2<T> {
    public static final d_2 x = new d_2<>();

    public d_2(Object... args) {
    }
}
