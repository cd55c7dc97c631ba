// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class h_2, only the members this code uses.
package R;

public final class h_2 implements u8.a_2, u8.b_2, u8.c_2, u8.d_2 {
    public h_2(Object... args) {
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }

    @Override
    public boolean test(Object value) {
        return false;
    }
}
