// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Single operator c_2, only the members this code uses.
package D8;

public class c_2<T> {
    public c_2(Object... args) {
    }
}
