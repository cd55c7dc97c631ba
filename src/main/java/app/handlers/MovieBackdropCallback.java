package app.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.nemosofts.view.BlurImage;

import imaging.BitmapTarget;
import garrilor.app.activity.DetailsMovieActivity;

/**
 * Shows a blurred copy of the loaded movie backdrop. If loading fails, it shows the activity's
 * theme icon instead.
 */
public final class MovieBackdropCallback implements BitmapTarget {

    public final DetailsMovieActivity activity;
    public final ImageView imageView;

    public MovieBackdropCallback(DetailsMovieActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onLoaded(Bitmap result) {
        // A blur failure is only logged, and the image view keeps its previous content.
        try {
            imageView.setImageBitmap(BlurImage.fastBlur(result, 1.0F, 80));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onError() {
        imageView.setImageResource(activity.themeIconRes);
    }
}
