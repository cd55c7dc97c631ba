// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class a_2, only the members this code uses.
package i5;

public class a_2 {
    public a_2(Object... args) {
    }

    public static class a_3 {
        public a_3(Object... args) {
        }

        public void a(java.util.Set events) {
        }
    }

    public a_3 g(Object listener) {
        return null;
    }
}
