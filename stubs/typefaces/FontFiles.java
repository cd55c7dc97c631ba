// Stand-in for androidx.core's TypefaceCompatUtil internals (not public in the served package): only the members this code uses.
package typefaces;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public class FontFiles {
    public static MappedByteBuffer map(Context context, Uri uri) {
        return null;
    }
}
