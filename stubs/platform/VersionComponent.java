// Stand-in for firebase-common's LibraryVersionComponent (Firebase is not served): only the members this code uses.
package platform;

import android.content.Context;

public final class VersionComponent {
    public interface Extractor {
        String extract(Context context);
    }
}
