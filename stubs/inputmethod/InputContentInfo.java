// Stand-in for androidx.core's InputContentInfoCompat internals (its impl field is private in the served package).
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfo {
    public Impl impl;

    public interface Impl {
        void requestPermission();

        Object getInputContentInfo();

        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();
    }
}
