// Stand-in for media3-session's internal LegacyConversions (not public in the served package).
package C1;

import android.graphics.Bitmap;

import androidx.media3.common.MediaItem;
import androidx.media3.session.legacy.MediaDescriptionCompat;

public final class p_2 {
    public static MediaDescriptionCompat c(MediaItem item, Bitmap artwork) {
        return new MediaDescriptionCompat.Builder().setMediaId(item.mediaId).setIconBitmap(artwork).build();
    }

    public static long f(int index) {
        return index;
    }
}
