package app.adapter;

import android.widget.ImageView;

import garrilor.app.R;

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

            // Same 450x300 size as the first attempt in EpisodeAdapter.
            request.resize(450, 300);

            request.centerCrop();
            request.placeholder(R.color.image_placeholder);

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
