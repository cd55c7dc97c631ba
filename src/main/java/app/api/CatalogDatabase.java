/*
 * Keeps a local SQLite copy of catalog data: three category tables and three item tables for live,
 * movie and series entries. replaceCategories swaps a category table's rows for the contents of a
 * JSON array in one transaction. The get methods read tables back in _id order as Category,
 * Channel, Movie or CardItem objects. Every reader catches any Exception, prints it and returns
 * the rows gathered so far, so a failure shows up as a shorter or empty list. Cursors are closed
 * in finally blocks through closeCursor, and getStringOrEmpty turns NULL columns into "".
 */
package app.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.CardItem;
import model.Category;
import model.Channel;
import model.Movie;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SQLite cache of the catalog: per kind a <i>category</i> table and a
 * <i>stream/series</i> table.
 */
public final class CatalogDatabase extends SQLiteOpenHelper {

    public CatalogDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Every table has an autoincrement _id that the readers sort by, so rows come back in
        // insertion order. IF NOT EXISTS lets onUpgrade call this method on a database where some
        // tables already exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_live_category (_id INTEGER PRIMARY KEY AUTOINCREMENT,category_id TEXT,category_name TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_movie_category (_id INTEGER PRIMARY KEY AUTOINCREMENT,category_id TEXT,category_name TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_series_category (_id INTEGER PRIMARY KEY AUTOINCREMENT,category_id TEXT,category_name TEXT);");
        // Only the live table has stream_type and tv_archive (default 0). Movie and series rows
        // carry a rating, and series use series_id and cover in place of stream_id and
        // stream_icon.
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_live (_id INTEGER PRIMARY KEY AUTOINCREMENT,category_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,stream_type TEXT,tv_archive INTEGER DEFAULT 0);");
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_movie (_id INTEGER PRIMARY KEY AUTOINCREMENT,category_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,rating TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_series (_id INTEGER PRIMARY KEY AUTOINCREMENT,category_id TEXT,name TEXT,series_id TEXT,cover TEXT,rating TEXT);");
        // The indexes cover category_id and the per-table id column: stream_id, or series_id for
        // series.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_live_category_id ON catalog_live(category_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_live_stream_id ON catalog_live(stream_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_movie_category_id ON catalog_movie(category_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_movie_stream_id ON catalog_movie(stream_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_series_category_id ON catalog_series(category_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_series_stream_id ON catalog_series(series_id);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Below version 1 the tables are only created. Any other upgrade drops all six tables and
        // rebuilds them empty, so the cache holds no rows after a version change.
        if (oldVersion < 1) {
            onCreate(db);
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS catalog_live_category");
        db.execSQL("DROP TABLE IF EXISTS catalog_movie_category");
        db.execSQL("DROP TABLE IF EXISTS catalog_series_category");
        db.execSQL("DROP TABLE IF EXISTS catalog_live");
        db.execSQL("DROP TABLE IF EXISTS catalog_movie");
        db.execSQL("DROP TABLE IF EXISTS catalog_series");
        onCreate(db);
    }

    public static final String[] streamTypes = {"live", "created_live"};

    /**
     * Reads one of the three category tables, chosen by name. A missing table or column throws
     * inside the try, is printed, and yields an empty or partial list; the raw ArrayList holds
     * Category objects.
     */
    public final ArrayList getCategories(String table) {
        ArrayList<Category> categories = new ArrayList<Category>();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(table, null, null, null, null, null, "_id ASC");
            while (cursor != null && cursor.moveToNext()) {
                categories.add(new Category(getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("category_id")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("category_name"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return categories;
    }

    /**
     * selection and selectionArgs go straight into the query as the WHERE clause with ?
     * placeholders, and a null selection returns every series. Each row becomes a CardItem built
     * from name, series_id, cover and rating, in that order.
     */
    public final ArrayList getSeriesStreams(String selection, String[] selectionArgs) {
        ArrayList<CardItem> cards = new ArrayList<CardItem>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("catalog_series", null, selection, selectionArgs, null, null, "_id ASC");

            while (cursor != null && cursor.moveToNext()) {
                cards.add(new CardItem(
                        getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("name")),
                        getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("series_id")),
                        getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("cover")),
                        getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("rating")))
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return cards;
    }

    /**
     * The delete and the inserts share one transaction. If the JSON does not parse or an element
     * is not an object, setTransactionSuccessful is skipped and endTransaction rolls back the
     * delete, keeping the previous rows. Missing keys become "" through optString, e.g.
     * [{"category_id":"5"}] inserts id "5" with an empty name.
     */
    public final void replaceCategories(String table, String json) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            JSONArray source = new JSONArray(json);
            for (int i = 0; i < source.length(); i++) {
                JSONObject category = source.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("category_id", category.optString("category_id"));
                values.put("category_name", category.optString("category_name"));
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
     * Builds each Channel from name, stream_id, stream_icon and category_id; stream_type and
     * tv_archive are not read.
     */
    public final ArrayList getLiveStreams(String selection, String[] selectionArgs) {
        ArrayList<Channel> items = new ArrayList<Channel>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("catalog_live", null, selection, selectionArgs, null, null, "_id ASC");
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Channel(getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("name")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("stream_id")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("stream_icon")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("category_id"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return items;
    }

    /**
     * Movie arguments are name, stream_id, stream_icon, rating and category_id, in that order.
     */
    public final ArrayList getMovieStreams(String selection, String[] selectionArgs) {
        ArrayList<Movie> movies = new ArrayList<Movie>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("catalog_movie", null, selection, selectionArgs, null, null, "_id ASC");
            while (cursor != null && cursor.moveToNext()) {
                movies.add(new Movie(getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("name")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("stream_id")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("stream_icon")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("rating")), getStringOrEmpty(cursor, cursor.getColumnIndexOrThrow("category_id"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return movies;
    }

    /**
     * Returns "" for a negative index or an SQL NULL, otherwise the column's text.
     */
    public static String getStringOrEmpty(Cursor cursor, int index) {
        return index < 0 || cursor.isNull(index) || cursor.getString(index) == null ? "" : cursor.getString(index);
    }

    public static void closeCursor(Cursor cursor) {
        // Accepts null and already closed cursors, so finally blocks can call it even when the
        // query threw before any cursor existed.
        if (cursor != null && !cursor.isClosed()) cursor.close();
    }
}
