// Stand-in for Google datatransport internals (not served): obfuscated class m_2, only the members this code uses.
package d3;

public class m_2 {
    public m_2(Object... args) {
    }

    public <T> T b(Object... args) {
        return null;
    }
}
