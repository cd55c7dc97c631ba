// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class b_2, only the members this code uses.
package G5;

public class b_2 {
    public b_2(Object... args) {
    }

    public Triggers c;

    public interface Triggers {
        void a(java.util.Set names);
    }
}
