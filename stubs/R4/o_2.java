// Stand-in for Material's internal scale animation target (Material is not on the build): only the members this code uses.
package R4;

import android.view.View;

public class o_2 {
    public View d;
}
