// Stand-in for media3-common's BackgroundThreadStateHandler internals (its fields are private in the served package): only the members this code uses.
package p0;

import android.os.Looper;

public class b_2 {
    public int f;
    public Object d;
    public Thread b;

    public void b(Runnable update) {
    }

    public void c(int value) {
    }

    public static class Thread {
        public Looper m() {
            return Looper.getMainLooper();
        }
    }
}
