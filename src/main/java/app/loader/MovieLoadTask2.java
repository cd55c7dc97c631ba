/*
 * Points the shared reload task at the VOD categories and streams, storing the count under
 * movie_size_all and the list through saveMovies.
 */
package app.loader;

import android.content.Context;

import callbacks.ProgressCallback;

/** Downloads the movies catalog again for a theme home. */
public final class MovieLoadTask2 extends CatalogReloadTask {

    public MovieLoadTask2(Context context, ProgressCallback callback) {
        super(context, callback, "get_vod_categories", "catalog_movie_category", "get_vod_streams", "movie_size_all");
    }

    @Override
    public void save(String json) {
        store.saveMovies(json);
    }
}
