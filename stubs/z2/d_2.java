// Stand-in for Glide's Encoder (not served): only the members this app's code calls.
package z2;

import java.io.File;

public interface d_2 {
    boolean u(Object data, File file, g_2 options);
}
