package app.adapter;

import android.widget.ImageView;

/**
 * When an episode cover fails to load, a() loads adapter.seriesId into the same view instead. The
 * retry passes no callback, so a second failure does not retry again.
 */
public final class ImageLoadCallback implements V7.d_2 {

    public final EpisodeAdapter adapter;
    public final EpisodeAdapter.ViewHolder holder;

    public ImageLoadCallback(EpisodeAdapter adapter, EpisodeAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void a(Exception e) {
        try {
            String url = adapter.seriesId;
            V7.u_2 request = V7.q_2.d().e(url);

            int w = 450;
            int h = 300;
            // Same 450x300 size as the first attempt in EpisodeAdapter.
            request.b.a(w, h);

            request.a();
            int placeholderRes = 2131099686;
            request.f(placeholderRes);

            ImageView imageView = holder.coverView;
            request.e(imageView, null);
        } catch (Exception e2) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b() {
    }
}
