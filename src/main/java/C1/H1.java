/*
 * Wraps an I1_2 loader. Bitmaps decoded from bytes or loaded from metadata are passed through an
 * M0_2 transform bound to this wrapper, which runs directly on the thread that completes the
 * future. Loads by Uri and MIME support checks go straight to the primary loader without that
 * step.
 */
package C1;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Bitmap loader that delegates to another loader and post-processes each result.
 */
public final class H1 implements BitmapLoader {

    public final I1_2 primary;
    public final a5.a_2 fallback;

    public H1(I1_2 primary, a5.a_2 fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return Futures.transform(this.primary.decodeBitmap(data), new M0_2(3, this), MoreExecutors.directExecutor());
    }

    @Override
    public final ListenableFuture<Bitmap> loadBitmapFromMetadata(MediaMetadata request) {
        ListenableFuture<Bitmap> f = this.primary.loadBitmapFromMetadata(request);
        // A null future from the primary loader is returned as null rather than being handed to
        // Futures.transform.
        return f == null ? null : Futures.transform(f, new M0_2(3, this), MoreExecutors.directExecutor());
    }

    @Override
    public final boolean supportsMimeType(String mimeType) {
        return this.primary.supportsMimeType(mimeType);
    }

    @Override
    public final ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return this.primary.loadBitmap(uri);
    }
}
