// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class J_2, only the members this code uses.
package G5;

public class J_2 {
    public J_2(Object... args) {
    }

    public Object a;

    public static class a_2 {
        public a_2(Object... args) {
        }

        public static final i5.a_2.a_3 c = new i5.a_2.a_3();

        public i5.a_2.a_3 b;

        public java.util.Set a;
    }

}
