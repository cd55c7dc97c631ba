// Stand-in for a Firebase In-App Messaging / RxJava lambda merged by R8 (not served): only the members this code uses.
package app.functions;

public final class ContextualFunction implements u8.a_2, u8.b_2, u8.c_2, u8.d_2, Runnable {
    public ContextualFunction(Object... args) {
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
