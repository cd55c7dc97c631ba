// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Single operator d_2, only the members this code uses.
package D8;

public class d_2<T> {
    public d_2(Object... args) {
    }
}
