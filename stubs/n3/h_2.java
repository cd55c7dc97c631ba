// Stand-in for Google Mobile Ads' BaseAdView (not served): only the members this app's code uses. It shows nothing.
package n3;

import android.content.Context;
import android.widget.FrameLayout;

import u3.K0_2;

public class h_2 extends FrameLayout {
    public K0_2 x;

    public h_2(Context context) {
        super(context);
    }
}
