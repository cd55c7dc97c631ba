package app.files;

import java.io.File;

public final class FileUtils {

    /** Deletes everything inside dir, depth first; dir itself stays. */
    public static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
