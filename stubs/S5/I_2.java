// Stand-in for Firebase Cloud Messaging internals (not served): obfuscated class I_2, only the members this code uses.
package S5;

public class I_2 {
    public I_2(Object... args) {
    }

    public Store h;

    public interface Store {
        Object a();
    }

    public boolean g;

    public <T> T h(Object... args) {
        return null;
    }
}
