/*
 * Wraps another BitmapLoader together with a size value. Bitmaps decoded from bytes or loaded from
 * metadata pass through a Z0_2 transform bound to this loader, run on the thread that completes
 * the future. Uri loads and MIME support checks go to the wrapped loader unchanged. H1 uses this
 * class as its primary loader.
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
public final class I1_2 implements BitmapLoader {

    public final BitmapLoader decoder;
    public final int maxSize;

    public I1_2(BitmapLoader decoder, int maxSize) {
        this.decoder = decoder;
        this.maxSize = maxSize;
    }

    @Override
    public final ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return Futures.transform(this.decoder.decodeBitmap(data), new Z0_2(1, this), MoreExecutors.directExecutor());
    }

    @Override
    public final ListenableFuture<Bitmap> loadBitmapFromMetadata(MediaMetadata request) {
        ListenableFuture<Bitmap> f = this.decoder.loadBitmapFromMetadata(request);
        // A null future from the wrapped loader is passed back as null instead of being
        // transformed.
        return f == null ? null : Futures.transform(f, new Z0_2(1, this), MoreExecutors.directExecutor());
    }

    @Override
    public final boolean supportsMimeType(String mimeType) {
        return this.decoder.supportsMimeType(mimeType);
    }

    @Override
    public final ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return this.decoder.loadBitmap(uri);
    }
}
