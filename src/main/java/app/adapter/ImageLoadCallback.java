package app.adapter;

import android.widget.ImageView;

/**
 * When an episode cover fails to load, onError() loads adapter.seriesId into the same view
 * instead. The retry passes no callback, so a second failure does not retry again.
 */
public final class ImageLoadCallback implements com.squareup.picasso.Callback {

    public final EpisodeAdapter adapter;
    public final EpisodeAdapter.ViewHolder holder;

    public ImageLoadCallback(EpisodeAdapter adapter, EpisodeAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onError(Exception e) {
        try {
            String url = adapter.seriesId;
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(url);

            int w = 450;
            int h = 300;
            // Same 450x300 size as the first attempt in EpisodeAdapter.
            request.resize(w, h);

            request.centerCrop();
            int placeholderRes = 2131099686;
            request.placeholder(placeholderRes);

            ImageView imageView = holder.coverView;
            request.into(imageView, null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onSuccess() {
    }
}
