// Stand-in for Glide's BitmapResource (not served): only the members this app's code calls.
package app.sync;

import android.graphics.Bitmap;

public class d_2 {
    public d_2(D2.c_2 pool, Bitmap bitmap) {
    }
}
