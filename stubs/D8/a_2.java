// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Single operator a_2, only the members this code uses.
package D8;

public class a_2<T> {
    public a_2(Object... args) {
    }
}
