// Stand-in for media3-session's LibraryResult internals (its constructor and item check are private in the served package).
package C1;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaLibraryService;

public final class q_2<V> {
    public static final String g = "LibraryResult";

    public q_2(int resultCode, long completionTimeMs, MediaLibraryService.LibraryParams params, Object error, V value, int valueType) {
    }

    public static void b(MediaItem item) {
    }

    public static q_2 a(int errorCode) {
        return new q_2<>(errorCode, 0L, null, null, null, 1);
    }
}
