// Stand-in for androidx.core's FontsContractCompat.FontInfo as seen by this code: only the members this code uses.
package fonts;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
