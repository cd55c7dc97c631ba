// Stand-in for Glide's BitmapEncoder (not served): only the members this app's code calls.
package app.sync;

import java.io.File;

public class c_2 {
    public boolean u(d_2 resource, File file, z2.g_2 options) {
        return false;
    }
}
