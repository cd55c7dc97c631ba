// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Single operator b_2, only the members this code uses.
package D8;

public class b_2<T> {
    public b_2(Object... args) {
    }
}
