// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class m_2, only the members this code uses.
package w5;

public class m_2 {
    public m_2(Object... args) {
    }

    public C1.B_2 d;

    public G5.l_2 a;
}
