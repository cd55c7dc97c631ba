// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class k, only the members this code uses.
package G5;

public class k {
    public k(Object... args) {
    }

    public static class a_2 {
        public a_2(Object... args) {
        }
    }

    public java.util.Map b;

    public java.util.concurrent.Executor a;

    public static class b_2 extends core.Registry.Entry {
        public b_2(Object... args) {
        }
    }

    public java.util.Map c;

    public java.util.Map e;

    public static class e_2 {
        public e_2(Object... args) {
        }
    }

}
