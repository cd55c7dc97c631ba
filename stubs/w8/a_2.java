// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Functions a_2, only the members this code uses.
package w8;

public class a_2 {
    public static final c_2 d = new c_2();
    public static final b_2 c = new b_2();

    public static class b_2 implements u8.a_2 {
        @Override
        public void run() {
        }
    }

    public static class c_2 implements u8.b_2 {
        @Override
        public void accept(Object value) {
        }
    }

    public static class a_3<T> {
    }

    public static class e_2<T> implements u8.d_2 {
        public e_2(Object value) {
        }

        @Override
        public boolean test(Object value) {
            return false;
        }
    }

    public static class g_2<T> implements u8.c_2 {
        public g_2(Object value) {
        }

        @Override
        public Object apply(Object value) {
            return null;
        }
    }
}
