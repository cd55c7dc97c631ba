/*
 * Binds Episode rows: a cover image, the title, watch progress read from the database helper, a
 * star rating scaled from a 1-10 score, a formatted duration and the raw rating text. Each part
 * sits in its own try block, so one bad field leaves the rest of the row bound. Clicks go to
 * MenuClickListener in mode 0. The row playing is highlighted by comparing the bound position with
 * selectedPosition. The DatabaseHelper is opened in the constructor and closed when the adapter
 * detaches from its RecyclerView.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.api.DatabaseHelper;
import app.dispatch.CallbackHolder;
import app.model.Episode;
import app.platform.AppUtils;
import android.content.Context;
import garrilor.app.R;

/**
 * Episode List adapter Class
 */

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public final ArrayList episodes;
    public final CallbackHolder presenter;
    public final String seriesId;
    /**
     * Source of saved seek positions. There is one instance per adapter, closed in
     * onDetachedFromRecyclerView and not reopened in this class.
     */
    public final DatabaseHelper imageCache;

    /** The row of the episode playing, or -1. */
    public int selectedPosition = -1;

    public EpisodeAdapter(Context activity, ArrayList episodes, String seriesId, CallbackHolder presenter) {
        this.episodes = episodes;
        this.presenter = presenter;
        this.seriesId = seriesId;
        this.imageCache = new DatabaseHelper(activity);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView coverView;
        public final TextView titleView;
        public final RatingBar ratingBar;
        public final TextView durationView;
        public final TextView ratingTextView;
        public final RelativeLayout row;
        public final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            coverView = (ImageView) view.findViewById(R.id.movie_cover);
            titleView = (TextView) view.findViewById(R.id.movie_title);
            ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
            durationView = (TextView) view.findViewById(R.id.movie_duration);
            ratingTextView = (TextView) view.findViewById(R.id.tv_msg);
            row = (RelativeLayout) view.findViewById(2131362516);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    @Override
    public final int getItemCount() {
        return episodes.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        ViewHolder holder = (ViewHolder) vh;
        ArrayList list = episodes;

        try {
            String coverUrl = ((Episode) list.get(position)).coverUrl;
            // Picasso throws on an empty path, so an empty URL becomes the literal "null". That
            // load fails, which hands control to the ImageLoadCallback fallback.
            if (coverUrl.isEmpty()) {
                coverUrl = "null";
            }

            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso
                    .get()
                    .load(coverUrl);

            // Picasso accepts centerCrop only together with a resize of positive size, or into()
            // throws. Here the cover is decoded at 450 by 300 and cropped to fill it.
            request.resize(450, 300);

            request.centerCrop();

            int placeholderRes = 2131099686;
            request.placeholder(placeholderRes);

            ImageView imageView = holder.coverView;
            ImageLoadCallback callback = new ImageLoadCallback(this, holder);

            request.into(imageView, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView movieDuration = holder.durationView;
        RatingBar movieRating = holder.ratingBar;
        ProgressBar seekProgress = holder.progressBar;

        String title = ((Episode) list.get(position)).title;
        TextView titleView = holder.titleView;

        titleView.setText(title);

        try {
            DatabaseHelper helper = imageCache;

            String type = "epi_seek";

            String episodeId = ((Episode) list.get(position)).id;
            String episodeTitle = ((Episode) list.get(position)).title;

            // The key is "epi_seek" plus id and title, as the episodes player stores it.
            long seekPos = helper.getSeekPosition(type, episodeId, episodeTitle);

            // Zero or a negative value means no saved position, and the bar is hidden. A value too
            // large for an int throws ArithmeticException, which the catch below also turns into a
            // hidden bar.
            if (seekPos > 0) {
                seekProgress.setVisibility(View.VISIBLE);

                int seekInt = (int) seekPos;
                if (seekPos != (long) seekInt) {
                    throw new ArithmeticException();
                }

                seekProgress.setProgress(seekInt);
            } else {
                seekProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            seekProgress.setVisibility(View.GONE);
        }

        try {
            String rating = ((Episode) list.get(position)).rating;

            // An empty rating becomes "0", which maps to about 0.56 stars: (0 - 1) * 4 / 9 + 1.
            // "10" gives exactly 5 and "5.5" gives 3. A null rating throws on isEmpty, and so does
            // an unparsable one on parseDouble, and the catch then sets 0 stars.
            if (rating.isEmpty()) {
                rating = "0";
            }

            // Maps a 1-10 rating onto the 1-5 star bar
            double finalRating = 0.0;
            if (rating != null && !rating.isEmpty()) {
                double d = Double.parseDouble(rating);
                finalRating = (d - 1.0) * 4.0 / 9.0 + 1.0;
            }

            movieRating.setRating((float) finalRating);
        } catch (Exception e) {
            movieRating.setRating(0f);
        }

        try {
            String duration = ((Episode) list.get(position)).duration;
            // Any exception from formatting leaves the text "0".
            String formatted = AppUtils.formatDuration(duration);
            movieDuration.setText(formatted);
        } catch (Exception e) {
            movieDuration.setText("0");
        }

        String movieRatingText = ((Episode) list.get(position)).rating;
        TextView movieRatingView = holder.ratingTextView;

        // The unscaled rating string is shown as stored, beside the stars.
        movieRatingView.setText(movieRatingText);

        MenuClickListener listener = new MenuClickListener(this, holder, 0);
        RelativeLayout row = holder.row;

        row.setOnClickListener(listener);
        // The selection is only applied here, so after selectedPosition changes, the old and new
        // rows must be rebound for the highlight to move. The value -1 matches no row.
        row.setSelected(position == selectedPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_episode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        DatabaseHelper cache = this.imageCache;
        // Runs when the adapter is removed from its RecyclerView. Binds that happen afterwards
        // reach the closed helper, and any exception it raises is caught by the seek block, which
        // hides the bar.
        cache.close();
    }
}
