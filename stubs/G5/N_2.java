// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class N_2, only the members this code uses.
package G5;

public class N_2 {
    public N_2(Object... args) {
    }

    public Clock b;

    public interface Clock {
        long a();
    }

    public Object c;

    public G_2 a;

    public p8.i_2 a() {
        return null;
    }

    public <T> T b(Object... args) {
        return null;
    }
}
