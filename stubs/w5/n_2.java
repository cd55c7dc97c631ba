// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class n_2, only the members this code uses.
package w5;

public interface n_2 {
    public static class a_2 {
        public a_2(Object... args) {
        }
    }
}
