/*
 * Declares how a z2.e_2 key receives options and maps to a file.
 */
package app.callback;

import java.io.File;

public interface FileResolver {

    void applyOptions(z2.e_2 key, C2.g_2 options);

    File resolveFile(z2.e_2 key);

}
