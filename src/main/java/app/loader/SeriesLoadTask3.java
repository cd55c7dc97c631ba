/*
 * Gives CatalogReloadTask the series action names and keys, and its save override routes the
 * received JSON to store.saveSeries instead of another catalog slot.
 */
package app.loader;

import android.content.Context;

import callbacks.ProgressCallback;

/** Downloads the series catalog again for a theme home. */
public final class SeriesLoadTask3 extends CatalogReloadTask {

    public SeriesLoadTask3(Context context, ProgressCallback callback) {
        super(context, callback, "get_series_categories", "catalog_series_category", "get_series", "series_size_all");
    }

    @Override
    public void save(String json) {
        store.saveSeries(json);
    }
}
