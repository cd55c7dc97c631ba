package app.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.nemosofts.view.BlurImage;

import imaging.BitmapTarget;
import garrilor.app.activity.DetailsSeriesActivity;

/**
 * Shows a blurred copy of the loaded series backdrop. If loading fails, it shows the activity's
 * theme icon instead.
 */
public final class SeriesBackdropCallback implements BitmapTarget {

    public final DetailsSeriesActivity activity;
    public final ImageView imageView;

    public SeriesBackdropCallback(DetailsSeriesActivity activity, ImageView imageView) {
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
