// Stand-in for a Google Mobile Ads internal callback task (not served): it does nothing.
package E3;

import com.google.android.gms.internal.ads.SE;
import com.google.android.gms.internal.ads.gl;

public class D_2 implements Runnable {
    public D_2(SE pending, int kind, gl wrapper) {
    }

    @Override
    public void run() {
    }
}
