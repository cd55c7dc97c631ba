/*
 * Loads one series' details and episodes in the background and shows them in a
 * DetailsSeriesActivity, reached by casting activityRef.target. onPreExecute prepares the screen.
 * doInBackground fetches the series JSON with retries and fills infos, seasons (sorted with
 * SeasonKeyComparator) and episodes. onPostExecute, on the main thread, binds the first info to
 * the views, appends seasons and episodes to the activity's lists and builds the season row. On
 * failure it instead asks the activity to reload, counting attempts in the activity's errorCount.
 */
package app.loader;

import app.dispatch.CallbackHolder;
import app.dispatch2.ComponentDispatcher;
import app.handlers.ActivityClickListener;
import app.handlers.SeriesBackdropCallback;
import app.adapter.EpisodeAdapter2;
import app.api.ApiClient2;
import okhttp3.MultipartBody;
import app.dialogs.ToastUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.model.CardItem;
import app.model.Episode;
import app.model.EpgDay;
import app.model.SeriesInfo;
import app.platform.AppUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import garrilor.app.R;
import garrilor.app.activity.DetailsSeriesActivity;

public final class SeriesDetailsTask extends AsyncTask<String, String, String>
{
    public final ArrayList<SeriesInfo> infos;
    public final ArrayList<EpgDay> seasons;
    public final ArrayList<Episode> episodes;
    public final ComponentDispatcher activityRef;
    public final MultipartBody account;
    public final ApiClient2 apiClient;

    public SeriesDetailsTask(DetailsSeriesActivity activity, ComponentDispatcher activityRef, MultipartBody account)
    {
        this.infos = new ArrayList();
        this.seasons = new ArrayList();
        this.episodes = new ArrayList();
        this.activityRef = activityRef;
        this.account = account;
        // buildUrl on this client is called afresh on each fetch attempt.
        this.apiClient = new ApiClient2(activity);
    }

    // Up to three attempts, waiting a little longer after each failure.
    public final JSONObject fetchSeriesJson() throws Exception
    {
        Exception lastError = null;

        // The waits after failures are 250, 500 and 750 ms, so even the last failed attempt waits
        // before the error is thrown.
        for(int attempt = 0; attempt < 3; ++attempt) {
            try {
                String content = AppUtils.request(this.apiClient.buildUrl(), this.account);
                // An empty body counts as a failure and is retried like an exception.
                if (!content.isEmpty()) {
                    return new JSONObject(content);
                }

                lastError = new IllegalStateException("Empty response");
            } catch (Exception e) {
                lastError = e;
            }

            try {
                Thread.sleep(250L * (long)(attempt + 1));
            } catch (InterruptedException e) {
                // The interrupt flag is restored before rethrowing; doInBackground then catches
                // the exception and returns "0" without further attempts.
                Thread.currentThread().interrupt();
                throw e;
            }
        }

        if (lastError != null) {
            throw lastError;
        } else {
            throw new IllegalStateException("Unable to load series info");
        }
    }

    @Override
    public final String doInBackground(String... params)
    {
        String result;
        String id;
        String title;
        try {
            JSONObject rootObject = fetchSeriesJson();
            // Without an "info" object, infos stays empty but the result can still be "1";
            // onPostExecute then skips every view that depends on it.
            if (rootObject.has("info")) {
                JSONObject infoObject = rootObject.getJSONObject("info");
                // Despite their names, id holds the series name and title holds the cover URL,
                // matching SeriesInfo's name and cover fields read later.
                id = infoObject.has("name") ? infoObject.getString("name") : "";
                title = infoObject.has("cover") ? infoObject.getString("cover") : "";
                String description = infoObject.has("plot") ? infoObject.getString("plot") : "";
                String director = infoObject.has("director") ? infoObject.getString("director") : "";
                String genre = infoObject.has("genre") ? infoObject.getString("genre") : "";
                String releaseYear = infoObject.has("releaseDate") ? infoObject.getString("releaseDate") : "";
                if (infoObject.has("rating")) {
                    infoObject.getString("rating");
                }

                // The five-based rating, not "rating", is stored and later drives the star icons.
                String rating = infoObject.has("rating_5based") ? infoObject.getString("rating_5based") : "";
                String trailerId = infoObject.has("youtube_trailer") ? infoObject.getString("youtube_trailer") : "";
                SeriesInfo seriesInfo = new SeriesInfo(id, title, description, director, genre, releaseYear, rating, trailerId);
                this.infos.add(seriesInfo);
            }

            if (rootObject.has("episodes")) {
                JSONObject episodesObject = rootObject.getJSONObject("episodes");
                ArrayList seasonKeys = new ArrayList();

                // The keys are added in the loop's update clause, so the body is empty.
                for(Iterator keysIterator = episodesObject.keys(); keysIterator.hasNext(); seasonKeys.add(keysIterator.next())) {
                    ;
                }

                // For example keys "10", "2", "1" become "1", "2", "10".
                Collections.sort(seasonKeys, new SeasonKeyComparator(this));
                Iterator seasonIterator = seasonKeys.iterator();

                while(seasonIterator.hasNext()) {
                    String seasonKey = (String)seasonIterator.next();
                    // Each season gets a label such as "Seasons 2" and the raw key "2" as its id.
                    this.seasons.add(new EpgDay("Seasons " + seasonKey, seasonKey));
                    // If a season's value is not an array, getJSONArray throws and the whole load
                    // returns "0".
                    JSONArray episodeArray = episodesObject.getJSONArray(seasonKey);

                    for(int i = 0; i < episodeArray.length(); ++i) {
                        JSONObject episodeObject = episodeArray.getJSONObject(i);
                        // id, title and container_extension are required; a missing one aborts the
                        // load, while the remaining fields fall back to defaults.
                        String episodeId = episodeObject.getString("id");
                        String episodeName = episodeObject.getString("title");
                        String extension = episodeObject.getString("container_extension");
                        // An episode without its own "season" uses the key of the group it came
                        // from.
                        String episodeSeason = episodeObject.optString("season", seasonKey);
                        JSONObject episodeInfo = episodeObject.optJSONObject("info");
                        String episodeDescription = episodeInfo != null && episodeInfo.has("plot") ? episodeInfo.getString("plot") : "";
                        String duration = episodeInfo != null && episodeInfo.has("duration") ? episodeInfo.getString("duration") : "0";
                        String poster = episodeInfo != null && episodeInfo.has("movie_image") ? episodeInfo.getString("movie_image") : "";
                        String episodeRating = episodeInfo != null && episodeInfo.has("rating") ? episodeInfo.getString("rating") : "0";
                        Episode episode = new Episode(episodeId, episodeName, extension, episodeSeason, episodeDescription, duration, episodeRating, poster);
                        this.episodes.add(episode);
                    }
                }
            }

            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }

        return result;
    }

    @Override
    public final void onPostExecute(String result) {
        String status = result;
        ArrayList infoList = this.infos;
        ArrayList seasonList = this.seasons;
        ArrayList episodeList = this.episodes;
        DetailsSeriesActivity deta = (DetailsSeriesActivity) this.activityRef.target;
        // If the activity is finishing, nothing is updated and no retry is made.
        if (!deta.isFinishing()) {
            if (status.equals("1")) {
                String backdropLink;
                // Only the first SeriesInfo is used; doInBackground adds at most one.
                if (!infoList.isEmpty()) {
                    SeriesInfo info = (SeriesInfo) infoList.get(0);
                    deta.findViewById(R.id.toolbar_favorite).setOnClickListener(new ActivityClickListener(deta, info, 0));
                    deta.titleView.setText(info.name);
                    backdropLink = info.cover;
                    String director = info.director;
                    // getString turns a JSON null into the text "null", so both that and an empty
                    // value are shown as "N/A".
                    String directorText = director.isEmpty() || director.equals("null") ? "N/A" : director;
                    deta.directorView.setText(directorText);
                    deta.releaseDateView.setText(info.releaseDate);
                    String genre = info.genre;
                    String genreText = genre.isEmpty() || genre.equals("null") ? "N/A" : genre;
                    deta.genreView.setText(genreText);
                    deta.plotView.setText(info.plot);
                    // Boolean.TRUE.equals makes a null result count as not favourite.
                    if (Boolean.TRUE.equals(deta.dbHelper.isFavorite("fav_series", deta.seriesId))) {
                        deta.favoriteIcon.setImageResource(R.drawable.ic_bookmark_added);
                    } else {
                        deta.favoriteIcon.setImageResource(R.drawable.ic_bookmark_add);
                    }

                    try {
                        // Picasso rejects an empty path string, so an empty cover is swapped for
                        // "null" and the request fails with the placeholder shown instead of
                        // throwing.
                        if (backdropLink.isEmpty()) {
                            backdropLink = "null";
                        }

                        RequestCreator requestPoster = Picasso.get().load(backdropLink);
                        requestPoster.placeholder(2131231260);
                        requestPoster.into(deta.posterView, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    ImageView star1 = deta.star1;
                    ImageView star2 = deta.star2;
                    ImageView star3 = deta.star3;
                    ImageView star4 = deta.star4;
                    ImageView star5 = deta.star5;
                    AppUtils.setRatingStars(info.rating, star1, star2, star3, star4, star5);
                    // The backdrop uses the cover the activity already holds, not the one just
                    // parsed.
                    backdropLink = deta.seriesCover;
                    ImageView imageBackdrop = deta.findViewById(R.id.live_backdrop);
                    try {
                        SeriesBackdropCallback backdropCallback = new SeriesBackdropCallback(deta, imageBackdrop);
                        // Picasso holds a Target only weakly, so the view's tag keeps the callback
                        // alive until the image arrives.
                        imageBackdrop.setTag(backdropCallback);
                        RequestCreator requestBackdrop = Picasso.get().load(backdropLink);
                        requestBackdrop.placeholder(deta.themeIconRes);
                        requestBackdrop.into(backdropCallback);
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        imageBackdrop.setImageResource(deta.themeIconRes);
                    }

                    String trailerId = info.trailer;
                    if (trailerId.isEmpty()) {
                        deta.findViewById(R.id.linear_trailer).setVisibility(View.GONE);
                    } else {
                        deta.findViewById(R.id.linear_trailer).setVisibility(View.VISIBLE);
                        // A full URL is reduced to its YouTube id; any other value is taken as the
                        // id itself.
                        if (trailerId.contains("https://")) {
                            deta.trailerId = AppUtils.extractYoutubeId(trailerId);
                        } else {
                            deta.trailerId = trailerId;
                        }
                    }

                    String recentStoreKey = deta.seriesId;

                    try {
                        CardItem recentItem = new CardItem(deta.seriesName, recentStoreKey, deta.seriesCover, deta.seriesRating);
                        // The recent list is capped by the "movie_limit" preference, 20 when
                        // unset.
                        deta.dbHelper.addRecent("recent_series", recentItem, deta.settings.prefs.getInt("movie_limit", 20));
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                }

                // Results are appended to the activity's lists, which the adapter and loadEpisodes
                // read afterwards.
                if (!episodeList.isEmpty()) {
                    deta.episodeList.addAll(episodeList);
                }

                if (!seasonList.isEmpty()) {
                    deta.seasonList.addAll(seasonList);
                }

                deta.contentLayout.setVisibility(View.VISIBLE);
                DetailsSeriesActivity.hideLoading(deta);
                RecyclerView recyclerView = deta.findViewById(R.id.series_episodes_recyclerview);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(deta);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                if (!deta.seasonList.isEmpty()) {
                    EpisodeAdapter2 adapter2 = new EpisodeAdapter2(deta, deta.seasonList, new CallbackHolder(7, deta));
                    recyclerView.setAdapter(adapter2);
                    // The first sorted season is selected before loadEpisodes runs, so the episode
                    // list opens on it.
                    deta.selectedSeasonId = ((EpgDay) deta.seasonList.get(0)).id;
                    deta.loadEpisodes();
                    // On TV the season row takes focus so it can be used with a remote.
                    if (AppUtils.isTv(deta)) {
                        recyclerView.requestFocus();
                    }
                } else {
                    ToastUtils.show(deta, deta.getString(R.string.no_channels_error), 0);
                }
            } else if (deta.errorCount < 2) {
                ++deta.errorCount;
                Toast.makeText(deta, "Checking error - " + deta.errorCount + "/2", 0).show();
                deta.loadSeries();
            } else {
                DetailsSeriesActivity.hideLoading(deta);
                deta.errorCount = 1;
                ToastUtils.show(deta, deta.getString(R.string.checking_error), 0);
            }
        }

        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute()
    {
        DetailsSeriesActivity deta = (DetailsSeriesActivity) this.activityRef.target;
        // With the in-page player on, the player holder replaces the content and no loading dialog
        // is shown; otherwise the content stays visible and the dialog is shown once.
        if (Boolean.TRUE.equals(deta.settings.isPlayerEnabled())) {
            deta.contentLayout.setVisibility(View.GONE);
            deta.playerHolder.setVisibility(View.VISIBLE);
            deta.playerHolder.removeAllViews();
            View view = ((LayoutInflater) deta.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_player_holder, null);
            deta.playerHolder.addView(view);
        } else {
            deta.contentLayout.setVisibility(View.VISIBLE);
            if (!deta.loadingDialog.isShowing()) {
                deta.loadingDialog.show();
            }
        }

        super.onPreExecute();
    }
}
