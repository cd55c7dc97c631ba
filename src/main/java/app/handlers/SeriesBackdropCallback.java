/*
 * Picasso target that puts a blurred copy of the loaded series backdrop into an image view, and
 * falls back to the activity's theme icon when loading fails.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.nemosofts.view.BlurImage;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import garrilor.app.activity.DetailsSeriesActivity;

/**
 * Picasso keeps only a weak reference to a Target, so the caller must hold this object until
 * loading ends or the callbacks may never run.
 */
public final class SeriesBackdropCallback implements Target {

    public final DetailsSeriesActivity activity;
    public final ImageView imageView;

    public SeriesBackdropCallback(DetailsSeriesActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap result, Picasso.LoadedFrom from) {
        try {
            // fastBlur is called with 1.0 and 80. A failure while blurring is logged and leaves
            // the view unchanged.
            imageView.setImageBitmap(BlurImage.fastBlur(result, 1.0F, 80));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        imageView.setImageResource(activity.themeIconRes);
    }

    /**
     * Nothing is shown while the image is loading.
     */
    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
