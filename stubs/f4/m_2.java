// Stand-in for the User Messaging Platform's internal m_2 (not served): only the members this app's code calls.
package f4;

public class m_2 {
    public m_2(C5.a_2 source, C_2 value) {
    }
}
