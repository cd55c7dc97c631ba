/*
 * Image-load callback for MovieUIActivity. On start it refreshes the poster once. When a bitmap
 * arrives it builds a Palette from it in the background and hands the result to a ListenerAdapter
 * that holds this callback.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.dispatch.ListenerAdapter;
import app.images.ImageCallback;

import garrilor.app.activity.ui.MovieUIActivity;

public final class MovieBitmapCallback implements ImageCallback {

    public final MovieUIActivity activity;

    public MovieBitmapCallback(MovieUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // Boolean.TRUE.equals handles a null posterLoading, and setting it to FALSE first stops a
        // later onStart from refreshing again.
        if (Boolean.TRUE.equals(activity.posterLoading)) {
            activity.posterLoading = Boolean.FALSE;
            MovieUIActivity.refreshPoster(activity);
        }
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        try {
            final androidx.palette.graphics.Palette.Builder builder = new androidx.palette.graphics.Palette.Builder(bitmap);
            final ListenerAdapter listener = new ListenerAdapter(14, this);
            // generate runs the palette work off the calling thread and reports to the listener.
            // Any exception while building or submitting is only printed, so no palette result
            // follows.
            builder.generate(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
