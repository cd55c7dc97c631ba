// Stand-in for media3-session's LibraryResult internals (its constructor and item check are private in the served package).
package app.dispatch;

import androidx.media3.common.MediaItem;

public final class LibraryResult<V> {
    public LibraryResult(int resultCode, long completionTimeMs, LibraryParams params, Object error, V value, int valueType) {
    }

    public static void verifyItem(MediaItem item) {
    }

    public static LibraryResult ofError(int errorCode) {
        return new LibraryResult<>(errorCode, 0L, null, null, null, 1);
    }
}
