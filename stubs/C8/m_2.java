// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Observable operator m_2, only the members this code uses.
package C8;

public class m_2<T> extends p8.l_2<T> {
    public m_2(Object... args) {
    }
}
