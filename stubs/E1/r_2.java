// Stand-in for media3-ui's package-private PlayerControlViewLayoutManager (not public in the served package): only the members this code uses.
package E1;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;

public class r_2 {
    public View a;
    public View b;
    public View c;
    public View d;
    public View e;
    public View i;
    public View j;
    public View k;
    public boolean A;
    public int z;
    public final ArrayList<View> y = new ArrayList<>();
    public AnimatorSet m = new AnimatorSet();

    public static int c(View view) {
        return view == null ? 0 : view.getWidth();
    }

    public static boolean j(View view) {
        return false;
    }

    public void a(float alpha) {
    }

    public void i(int state) {
    }

    public void k() {
    }
}
