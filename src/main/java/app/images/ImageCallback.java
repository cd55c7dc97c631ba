package app.images;

import android.graphics.Bitmap;

/** Receives an image load: its start, then the bitmap. */
public interface ImageCallback {

    void onStart();

    void onBitmap(Bitmap bitmap);
}
