// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Observable operator d_2 (empty), only the members this code uses.
package C8;

public class d_2<T> extends p8.l_2<T> {
    public static final d_2 x = new d_2<>();
}
