// Stand-in for a Google Mobile Ads internal ad frame holder (not served): only the members this app's code uses.
package u3;

import android.view.ViewGroup;

public class K0_2 {
    public ViewGroup l;
    public K_2 i;
}
