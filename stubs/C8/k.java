// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Observable operator k, only the members this code uses.
package C8;

public class k<T> extends p8.l_2<T> {
    public k(Object... args) {
    }
}
