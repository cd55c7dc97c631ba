// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Maybe operator c_2 (create) and its emitter, only the members this code uses.
package B8;

import java.util.concurrent.atomic.AtomicReference;

public class c_2<T> extends p8.i_2<T> {
    public c_2(Object... args) {
    }

    public static class a_2<T> extends AtomicReference<Object> {
        public p8.j_2 x;

        public void a() {
        }
    }
}
