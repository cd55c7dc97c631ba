// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe i_2, only the members this code uses.
package p8;

public class i_2<T> implements k<T> {
    public static i_2 b(Object value) {
        return new i_2<>();
    }

    public i_2 e(k other) {
        return this;
    }
}
