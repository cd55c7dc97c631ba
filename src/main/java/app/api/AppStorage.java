package app.api;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.CardItem;
import model.Category;
import model.Channel;
import model.Movie;

/**
 * The catalog store: the cached live, movie and series lists in {@link CatalogDatabase}, with their
 * own preferences (sort orders, counts per section, last update).
 */
public class AppStorage {

    public final CatalogDatabase catalog;
    /** One SharedPreferences under the two names callers use. */
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppStorage(Context context) {
        catalog = new CatalogDatabase(context, "streambox_catalog.db", null, 1);
        prefs = context.getSharedPreferences("streambox_catalog", Context.MODE_PRIVATE);
        preferences = prefs;
        editor = prefs.edit();
    }

    public void close() {
        catalog.close();
    }

    /** Empties the catalog and forgets its counts and update time, for another account. */
    public void clearUserData() {
        SQLiteDatabase db = catalog.getWritableDatabase();
        for (String table : new String[]{"catalog_live_category", "catalog_movie_category", "catalog_series_category", "catalog_live", "catalog_movie", "catalog_series"}) {
            db.delete(table, null, null);
        }
        editor.remove("update_date").remove("live_size_all").remove("movie_size_all").remove("series_size_all").apply();
    }

    public void saveLiveStreams(String json) {
        replaceStreams("catalog_live", json, new String[]{"category_id", "name", "stream_id", "stream_icon", "stream_type"}, "tv_archive");
    }

    public void saveMovies(String json) {
        replaceStreams("catalog_movie", json, new String[]{"category_id", "name", "stream_id", "stream_icon", "rating"}, null);
    }

    public void saveSeries(String json) {
        replaceStreams("catalog_series", json, new String[]{"category_id", "name", "series_id", "cover", "rating"}, null);
    }

    /** Replaces the table's rows with the array's objects in one transaction; bad JSON keeps the old rows. */
    private void replaceStreams(String table, String json, String[] columns, String intColumn) {
        SQLiteDatabase db = catalog.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            JSONArray items = new JSONArray(json);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ContentValues values = new ContentValues();
                for (String column : columns) {
                    values.put(column, item.optString(column));
                }
                if (intColumn != null) {
                    values.put(intColumn, item.optInt(intColumn, 0));
                }
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * One category per stream row, named by the row's category (a playlist's group title): 4 live,
     * 5 movies.
     */
    public List<Category> getCategoriesByType(int type) {
        ArrayList<Category> categories = new ArrayList<Category>();
        if (type == 4) {
            for (Channel channel : (List<Channel>) catalog.getLiveStreams(null, null)) {
                categories.add(new Category(channel.categoryId, channel.categoryId));
            }
        } else {
            for (Movie movie : (List<Movie>) catalog.getMovieStreams(null, null)) {
                categories.add(new Category(movie.playlistId, movie.playlistId));
            }
        }
        return categories;
    }

    /** Live categories holding at least one stream with an archive. */
    public List<Category> getCatchUpCategories() {
        HashSet<String> archived = new HashSet<String>();
        for (Channel channel : (List<Channel>) catalog.getLiveStreams("tv_archive=1", null)) {
            archived.add(channel.categoryId);
        }
        ArrayList<Category> categories = new ArrayList<Category>();
        for (Category category : (List<Category>) catalog.getCategories("catalog_live_category")) {
            if (archived.contains(category.id)) {
                categories.add(category);
            }
        }
        return categories;
    }

    /** Every live channel (a playlist's channels in playlist mode). */
    public List<Channel> getAllSeries() {
        return catalog.getLiveStreams(null, null);
    }

    public List<Movie> getAllMovies() {
        return catalog.getMovieStreams(null, null);
    }

    public List<Movie> searchMovies(String query) {
        return catalog.getMovieStreams("name LIKE ?", new String[]{"%" + query + "%"});
    }

    public List<CardItem> searchSeries(String query) {
        return catalog.getSeriesStreams("name LIKE ?", new String[]{"%" + query + "%"});
    }

    /** The live sort order. */
    public Boolean isOrderReversed() {
        return prefs.getBoolean("live_order", false);
    }

    /** The series sort order. */
    public boolean isReverseSort() {
        return prefs.getBoolean("series_order", false);
    }
}
