// Stand-in base for the Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): each RxJava function
// shape this code uses, doing nothing.
package u8;

public abstract class InertFunction implements a_2, b_2, c_2, d_2 {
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
