package app.loader;

import android.content.Context;

import callbacks.ProgressCallback;

/** Downloads the live TV catalog again for a theme home. */
public final class TvLoadTask extends CatalogReloadTask {

    public TvLoadTask(Context context, ProgressCallback callback) {
        super(context, callback, "get_live_categories", "catalog_live_category", "get_live_streams", "live_size_all");
    }

    @Override
    public void save(String json) {
        store.saveLiveStreams(json);
    }
}
