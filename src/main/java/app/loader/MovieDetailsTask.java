/*
 * Loads one movie's details and stream entry off the main thread and fills DetailsMovieActivity's
 * views with them. onPreExecute shows either an inflated overlay or the loading dialog.
 * doInBackground calls fetchMovieInfo and parses the "info" and "movie_data" objects into the two
 * list fields. onPostExecute copies the first entry of each list into the activity's favoriteStore
 * and downloadState before binding text, images, rating stars, download, trailer and cast views.
 * The background result is just the string "1" or "0", and on "0" the activity's pendingRequest
 * counter decides between another load and a final error message.
 */
package app.loader;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import garrilor.app.R;
import garrilor.app.activity.DetailsMovieActivity;
import app.holder.ActivityHolder;
import okhttp3.MultipartBody;
import app.api.ApiClient2;
import app.model.MovieInfo;
import app.model.MovieInfo2;
import com.squareup.picasso.Picasso;
import app.ui.click.ActionClickListener2;
import app.handlers.MovieBackdropCallback;
import app.handlers.CastLoadTask;
import app.dialogs.ToastUtils;
import app.platform.AppUtils;

public final class MovieDetailsTask extends AsyncTask {
    public final ActivityHolder activityHolder;
    public final MultipartBody apiSettings;
    /**
     * Filled by doInBackground and read by onPostExecute; one response is parsed per run, so each
     * list gets at most one entry.
     */
    public final ArrayList<MovieInfo> movieInfoList = new ArrayList<>();
    public final ArrayList<MovieInfo2> streamList = new ArrayList<>();
    public final ApiClient2 urlProvider;

    public MovieDetailsTask(DetailsMovieActivity detailsMovieActivity, ActivityHolder activityHolder, MultipartBody account) {
        this.activityHolder = activityHolder;
        this.apiSettings = account;
        // The URL is rebuilt from this client on every attempt in fetchMovieInfo.
        this.urlProvider = new ApiClient2(detailsMovieActivity);
    }

    // Tries the request up to three times, waiting a little longer after each failure.
    public final JSONObject fetchMovieInfo() throws Exception {
        // i counts failed attempts, and exc keeps only the most recent failure, which is what gets
        // rethrown after the third one.
        int i = 0;
        Exception exc = null;
        while (i < 3) {
            try {
                String str = AppUtils.request(urlProvider.buildUrl(), apiSettings);
                // A blank body counts as a failure just like an exception, so it is retried as
                // well.
                if (!str.isEmpty()) {
                    return new JSONObject(str);
                }
                exc = new IllegalStateException("Empty response");
            } catch (Exception e) {
                exc = e;
            }
            i++;
            try {
                // The delay grows with each failure: 250 ms, then 500 ms, then 750 ms. The last
                // sleep also runs after the third failure, before the exception is thrown.
                Thread.sleep(i * 250L);
            } catch (InterruptedException e2) {
                // Restores the interrupt flag and rethrows at once, so an interrupted task makes
                // no further attempts.
                Thread.currentThread().interrupt();
                throw e2;
            }
        }
        if (exc != null) {
            throw exc;
        }
        throw new IllegalStateException("Unable to load movie info");
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // The string "1" or "0" is the only result passed on; the parsed values reach
        // onPostExecute through the list fields.
        String str;
        try {
            JSONObject jSONObjectFetchMovieInfo = fetchMovieInfo();
            if (jSONObjectFetchMovieInfo.has("info")) {
                JSONObject jSONObject = jSONObjectFetchMovieInfo.getJSONObject("info");
                // Each key missing from "info" becomes an empty string, so a partial object still
                // yields a MovieInfo.
                MovieInfo movieInfo = new MovieInfo(jSONObject.has("tmdb_id") ? jSONObject.getString("tmdb_id") : "", jSONObject.has("name") ? jSONObject.getString("name") : "", jSONObject.has("movie_image") ? jSONObject.getString("movie_image") : "", jSONObject.has("release_date") ? jSONObject.getString("release_date") : "", jSONObject.has("episode_run_time") ? jSONObject.getString("episode_run_time") : "", jSONObject.has("youtube_trailer") ? jSONObject.getString("youtube_trailer") : "", jSONObject.has("director") ? jSONObject.getString("director") : "", jSONObject.has("cast") ? jSONObject.getString("cast") : "", jSONObject.has("plot") ? jSONObject.getString("plot") : "", jSONObject.has("genre") ? jSONObject.getString("genre") : "", jSONObject.has("rating") ? jSONObject.getString("rating") : "");
                this.movieInfoList.add(movieInfo);
            }
            if (jSONObjectFetchMovieInfo.has("movie_data")) {
                JSONObject jSONObject2 = jSONObjectFetchMovieInfo.getJSONObject("movie_data");
                // Unlike "info", all three keys are required here. If any is missing, getString
                // throws and the run returns "0", even though a MovieInfo may already have been
                // added above.
                this.streamList.add(new MovieInfo2(jSONObject2.getString("stream_id"), jSONObject2.getString("name"), jSONObject2.getString("container_extension")));
            }
            str = "1";
        } catch (Exception e) {
            e.printStackTrace();
            str = "0";
        }
        return str;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        ArrayList<MovieInfo> arrayList = this.movieInfoList;
        ArrayList<MovieInfo2> arrayList2 = this.streamList;
        DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.activityHolder.activity;
        // When the activity is closing, all UI work is skipped, but super.onPostExecute still
        // runs.
        if (!detailsMovieActivity.isFinishing()) {
            if (str.equals("1")) {
                if (arrayList.isEmpty()) {
                    // Without an "info" object, the card is built from the stream name, icon and
                    // rating the activity already holds, with "N/A" placeholders and "0" as the
                    // duration.
                    detailsMovieActivity.favoriteStore = new MovieInfo("", detailsMovieActivity.streamName, detailsMovieActivity.streamIcon, "N/A", "0", "", "N/A", "N/A", "N/A", "N/A", detailsMovieActivity.streamRating);
                } else {
                    detailsMovieActivity.favoriteStore = arrayList.get(0);
                }
                // With no "movie_data", the activity's existing downloadState is left unchanged.
                if (!arrayList2.isEmpty()) {
                    detailsMovieActivity.downloadState = arrayList2.get(0);
                }
                detailsMovieActivity.contentLayout.setVisibility(0);
                DetailsMovieActivity.hideLoadingOverlay(detailsMovieActivity);
                if (detailsMovieActivity.downloadState != null) {
                    // isDownloaded returns a Boolean. Only an explicit FALSE selects the offline
                    // icon, while TRUE or null select the online one.
                    if (Boolean.FALSE.equals(detailsMovieActivity.watchHistory.isDownloaded(detailsMovieActivity.streamId, AppUtils.convertExtension(detailsMovieActivity.downloadState.containerExtension)))) {
                        detailsMovieActivity.favoriteButton.setImageResource(R.drawable.ic_favorites_offline_icon);
                    } else {
                        detailsMovieActivity.favoriteButton.setImageResource(R.drawable.ic_favorites_online_icon);
                    }
                } else {
                    detailsMovieActivity.findViewById(R.id.movie_download_button).setVisibility(8);
                }
                // The download button is also hidden when downloads are disabled in the session or
                // the "ui_download" preference is off. That preference defaults to true, so it
                // hides the button only when set to false.
                if (!detailsMovieActivity.sessionManager.isDownloadEnabled()) {
                    detailsMovieActivity.findViewById(R.id.movie_download_button).setVisibility(8);
                } else if (!detailsMovieActivity.sessionManager.prefs.getBoolean("ui_download", true)) {
                    detailsMovieActivity.findViewById(R.id.movie_download_button).setVisibility(8);
                }
                detailsMovieActivity.updateDownloadProgress();
                // An empty image URL is swapped for the literal text "null", so Picasso is never
                // handed an empty path.
                Picasso.get().load(detailsMovieActivity.favoriteStore.imageUrl.isEmpty() ? "null" : detailsMovieActivity.favoriteStore.imageUrl).placeholder(R.drawable.placeholder_image_background).into(detailsMovieActivity.posterView, null);
                AppUtils.setRatingStars(detailsMovieActivity.favoriteStore.rating, detailsMovieActivity.star1, detailsMovieActivity.star2, detailsMovieActivity.star3, detailsMovieActivity.star4, detailsMovieActivity.star5);
                detailsMovieActivity.favouriteIcon.setImageResource(Boolean.TRUE.equals(detailsMovieActivity.watchHistory.isFavorite("fav_movie", detailsMovieActivity.streamId)) ? R.drawable.ic_favorites_bin_icon : R.drawable.ic_favorites_add_icon);
                detailsMovieActivity.titleView.setText(detailsMovieActivity.favoriteStore.title);
                // A genre of "" or the text "null" is shown as "N/A". The other fields are shown
                // as received.
                detailsMovieActivity.genreView.setText((detailsMovieActivity.favoriteStore.genre.isEmpty() || detailsMovieActivity.favoriteStore.genre.equals("null")) ? "N/A" : detailsMovieActivity.favoriteStore.genre);
                detailsMovieActivity.directorView.setText(detailsMovieActivity.favoriteStore.director);
                detailsMovieActivity.yearView.setText(detailsMovieActivity.favoriteStore.releaseDate);
                detailsMovieActivity.durationView.setText(detailsMovieActivity.favoriteStore.duration);
                TextView castView = detailsMovieActivity.castView;
                String runtime = detailsMovieActivity.favoriteStore.duration;
                // Duration is held as whole minutes, so "135" leads to formatRuntime(2, 15). An
                // empty or non-numeric value leaves the text "0", and the parse error is only
                // logged.
                String formattedRuntime = "0";
                try {
                    if (!runtime.isEmpty()) {
                        int totalMinutes = Integer.parseInt(runtime);
                        formattedRuntime = AppUtils.formatRuntime(totalMinutes / 60, totalMinutes % 60);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The formatted runtime goes into castView, while durationView above received the
                // raw minutes.
                castView.setText(formattedRuntime);
                detailsMovieActivity.plotText.setText(detailsMovieActivity.favoriteStore.plot);
                // The trailer button is hidden (8) when no trailer value came back, and shown (0)
                // otherwise.
                detailsMovieActivity.findViewById(R.id.movie_trailer_button).setVisibility(detailsMovieActivity.favoriteStore.trailer.isEmpty() ? 8 : 0);
                detailsMovieActivity.findViewById(R.id.movie_download_button).setOnClickListener(new ActionClickListener2(2, detailsMovieActivity));
                ImageView imageView = (ImageView) detailsMovieActivity.findViewById(R.id.movie_backdrop);
                if (detailsMovieActivity.favoriteStore.imageUrl != null && !detailsMovieActivity.favoriteStore.imageUrl.isEmpty()) {
                    try {
                        MovieBackdropCallback movieBackdropCallback = new MovieBackdropCallback(detailsMovieActivity, imageView);
                        // The callback is stored as the view's tag so that it stays strongly
                        // referenced. Picasso holds Target objects weakly and could otherwise drop
                        // this one before the image arrives.
                        imageView.setTag(movieBackdropCallback);
                        Picasso.get().load(!detailsMovieActivity.favoriteStore.imageUrl.isEmpty() ? detailsMovieActivity.favoriteStore.imageUrl : "null").placeholder(detailsMovieActivity.themeIconRes).into(movieBackdropCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while starting the load falls back to the theme icon, the
                        // same image used when there is no URL.
                        imageView.setImageResource(detailsMovieActivity.themeIconRes);
                    }
                } else {
                    imageView.setImageResource(detailsMovieActivity.themeIconRes);
                }
                // Cast loads only when the "ui_cast" preference (default true) is on and the cast
                // string is non-empty. Otherwise the heading, scroll view and container are all
                // hidden.
                if (detailsMovieActivity.sessionManager.prefs.getBoolean("ui_cast", true)) {
                    if (detailsMovieActivity.favoriteStore.cast.isEmpty()) {
                        detailsMovieActivity.findViewById(R.id.castHeading).setVisibility(8);
                        detailsMovieActivity.findViewById(R.id.castHorizontalScrollView).setVisibility(8);
                        detailsMovieActivity.findViewById(R.id.castContainer).setVisibility(8);
                    } else {
                        // CastLoadTask is given the TMDB id and a new empty list.
                        new CastLoadTask(detailsMovieActivity, detailsMovieActivity.favoriteStore.tmdbId, new ArrayList()).execute(new String[0]);
                    }
                } else {
                    detailsMovieActivity.findViewById(R.id.castHeading).setVisibility(8);
                    detailsMovieActivity.findViewById(R.id.castHorizontalScrollView).setVisibility(8);
                    detailsMovieActivity.findViewById(R.id.castContainer).setVisibility(8);
                }
            } else if (detailsMovieActivity.pendingRequest < 3) {
                detailsMovieActivity.pendingRequest++;
                Toast.makeText(detailsMovieActivity, "Server Error - " + String.valueOf(detailsMovieActivity.pendingRequest) + "/3", 0).show();
                detailsMovieActivity.loadMovieInfo();
            } else {
                detailsMovieActivity.pendingRequest = 1;
                ToastUtils.show(detailsMovieActivity, detailsMovieActivity.getString(R.string.error_vod_info), 0);
                // The loading overlay is hidden here as on success, so the loading state clears
                // even though no details are shown.
                DetailsMovieActivity.hideLoadingOverlay(detailsMovieActivity);
            }
        }
        super.onPostExecute(str);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.activityHolder.activity;
        // isFrameLoading returns a Boolean. Only TRUE uses the in-layout overlay, while null or
        // FALSE fall back to loadingDialog.
        if (Boolean.TRUE.equals(detailsMovieActivity.sessionManager.isFrameLoading())) {
            detailsMovieActivity.contentLayout.setVisibility(8);
            detailsMovieActivity.overlayContainer.setVisibility(0);
            // Old overlay children are removed first so that repeated loads do not stack loading
            // views.
            detailsMovieActivity.overlayContainer.removeAllViews();
            detailsMovieActivity.overlayContainer.addView(((LayoutInflater) detailsMovieActivity.getSystemService("layout_inflater")).inflate(R.layout.dialog_loading_view, null));
        } else {
            detailsMovieActivity.contentLayout.setVisibility(0);
            if (!detailsMovieActivity.loadingDialog.isShowing()) {
                detailsMovieActivity.loadingDialog.show();
            }
        }
        super.onPreExecute();
    }
}
