// Stand-in for media3-extractor's ExtractorsFactory as seen by this code (the served interface also wants createExtractors()).
package S0;

import android.net.Uri;

import java.util.Map;

public interface r_2 {
    r_2 e(boolean enabled);

    r_2 c(int codecs);

    r_2 a(p1.e_2 factory);

    o_2[] f(Uri uri, Map headers);
}
