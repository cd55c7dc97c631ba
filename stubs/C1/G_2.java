// Stand-in for a Firebase In-App Messaging listener task merged by R8 (not served): it does nothing.
package C1;

public final class G_2 implements Runnable {
    public G_2(Object listener, Object message) {
    }

    @Override
    public void run() {
    }
}
