/*
 * Keeps the app's own tables in streambox.db through one writable connection, opened in the
 * constructor and used by every method. Reads close their cursors with try-with-resources and
 * fetch columns by name through text(). Favourite and recent lists go through putFirst, which
 * moves an item to the newest row and can trim the list. Resume positions and saved users are
 * rewritten by delete then insert, so each key keeps one row. All newest-first ordering relies on
 * the AUTOINCREMENT _id: a higher _id is a newer row.
 */
package app.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.CardItem;
import app.model.DownloadRequest;
import app.model.SingleUrlEntry;
import model.AccountItem;
import model.Channel;
import model.ContentItem;
import model.Movie;

/**
 * The app's own data: saved server addresses and users, single stream URLs, favourites and recents
 * per section, resume positions and downloaded movies.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The connection opened in the constructor stays open until close() is called on this helper,
     * as ItemActionTask does after its delete.
     */
    public final SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        // The version is 1. Since onUpgrade only reruns onCreate, a column added to an existing
        // table is not applied by raising the version alone.
        super(context, "streambox.db", null, 1);
        // On a new file this open runs onCreate. If the database cannot be opened, the constructor
        // throws.
        db = getWritableDatabase();
    }

    /** IF NOT EXISTS: the application also calls this on an open database at every start. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables that share a schema are created in pairs from one statement, so one method can
        // serve both by table name.
        for (String table : new String[]{"tbl_dns_xui", "tbl_dns_stream"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,url TEXT);");
        }
        // These tables hold one position per stream_id and title pair, as setSeekPosition keeps
        // it.
        for (String table : new String[]{"movie_seek", "epi_seek"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,stream_id TEXT,title TEXT,position INTEGER);");
        }
        // Favourite and recent tables share a layout, so addRecent and the list readers accept
        // either name.
        for (String table : new String[]{"fav_live", "recent_live"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,stream_id TEXT,name TEXT,stream_icon TEXT,category_id TEXT);");
        }
        for (String table : new String[]{"fav_movie", "recent_movie"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,stream_id TEXT,name TEXT,stream_icon TEXT,rating TEXT);");
        }
        for (String table : new String[]{"fav_series", "recent_series"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,series_id TEXT,name TEXT,cover TEXT,rating TEXT);");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS download_movie (_id INTEGER PRIMARY KEY AUTOINCREMENT,stream_id TEXT,title TEXT,image TEXT,url TEXT,extension TEXT,file_path TEXT,poster_path TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_single_url (_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,url TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_users (_id INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT,server_url TEXT,username TEXT,password TEXT,url TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables that already exist are left as they are; only missing ones are created.
        onCreate(db);
    }

    /** The saved server addresses of tbl_dns_xui or tbl_dns_stream. */
    public ArrayList<AccountItem> queryTable(String table) {
        ArrayList<AccountItem> items = new ArrayList<AccountItem>();
        // Ordering by ascending _id returns the addresses in the order they were inserted.
        try (Cursor cursor = db.query(table, null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                items.add(new AccountItem(text(cursor, "name"), text(cursor, "url")));
            }
        }
        return items;
    }

    /** Replaces the saved server addresses of tbl_dns_xui or tbl_dns_stream with the panel's. */
    public void saveDns(String table, ArrayList<AccountItem> items) {
        // An empty list leaves the table empty. The rows are replaced one insert at a time, each
        // with a new _id.
        db.delete(table, null, null);
        for (AccountItem item : items) {
            ContentValues values = new ContentValues();
            values.put("name", item.name);
            values.put("url", item.url);
            db.insert(table, null, values);
        }
    }

    public ArrayList<ContentItem> getUsers() {
        ArrayList<ContentItem> users = new ArrayList<ContentItem>();
        try (Cursor cursor = db.query("tbl_users", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                users.add(new ContentItem(text(cursor, "type"), text(cursor, "server_url"), text(cursor, "username"), text(cursor, "password"), text(cursor, "url")));
            }
        }
        return users;
    }

    /** Saves a user that signed in; the same login saved before is replaced. */
    public void addUser(ContentItem user) {
        // The match leaves out the password, so signing in again with a new password replaces the
        // old row instead of adding a second one.
        db.delete("tbl_users", "type=? AND server_url=? AND username=? AND url=?", new String[]{user.type, user.serverUrl, user.username, user.url});
        ContentValues values = new ContentValues();
        values.put("type", user.type);
        values.put("server_url", user.serverUrl);
        values.put("username", user.username);
        values.put("password", user.password);
        values.put("url", user.url);
        db.insert("tbl_users", null, values);
    }

    /**
     * No duplicate check is made, so saving the same title and URL twice gives two rows.
     */
    public void addSingleUrl(SingleUrlEntry entry) {
        ContentValues values = new ContentValues();
        values.put("title", entry.title);
        values.put("url", entry.url);
        db.insert("tbl_single_url", null, values);
    }

    public ArrayList<SingleUrlEntry> loadStreams() {
        ArrayList<SingleUrlEntry> entries = new ArrayList<SingleUrlEntry>();
        try (Cursor cursor = db.query("tbl_single_url", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                // _id is read as text and passed first, before url and then title. That order
                // differs from the table's column order.
                entries.add(new SingleUrlEntry(text(cursor, "_id"), text(cursor, "url"), text(cursor, "title")));
            }
        }
        return entries;
    }

    /** Favourite or recent movies, newest first unless reversed. */
    public ArrayList<Movie> getSavedMovies(String table, Boolean reversed) {
        ArrayList<Movie> movies = new ArrayList<Movie>();
        // A null reversed counts as false through Boolean.TRUE.equals, so it gives newest first.
        try (Cursor cursor = db.query(table, null, null, null, null, null, Boolean.TRUE.equals(reversed) ? "_id ASC" : "_id DESC")) {
            while (cursor.moveToNext()) {
                // The saved movie tables have no fifth value for Movie, so "" is passed.
                movies.add(new Movie(text(cursor, "name"), text(cursor, "stream_id"), text(cursor, "stream_icon"), text(cursor, "rating"), ""));
            }
        }
        return movies;
    }

    /** Favourite or recent series, newest first unless reversed. */
    public ArrayList<CardItem> getSeriesList(String table, boolean reversed) {
        ArrayList<CardItem> cards = new ArrayList<CardItem>();
        try (Cursor cursor = db.query(table, null, null, null, null, null, reversed ? "_id ASC" : "_id DESC")) {
            while (cursor.moveToNext()) {
                cards.add(new CardItem(text(cursor, "name"), text(cursor, "series_id"), text(cursor, "cover"), text(cursor, "rating")));
            }
        }
        return cards;
    }

    /** Favourite or recent live channels, newest first. */
    public ArrayList<Channel> getLiveList(String table) {
        ArrayList<Channel> channels = new ArrayList<Channel>();
        // Live lists have no reverse option; they are always newest first.
        try (Cursor cursor = db.query(table, null, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                channels.add(new Channel(text(cursor, "name"), text(cursor, "stream_id"), text(cursor, "stream_icon"), text(cursor, "category_id")));
            }
        }
        return channels;
    }

    /**
     * The table must match the overload, here fav_live or recent_live, because the values name
     * that layout's columns.
     */
    public void addRecent(String table, Channel channel, int limit) {
        ContentValues values = new ContentValues();
        values.put("stream_id", channel.streamId);
        values.put("name", channel.name);
        values.put("stream_icon", channel.streamIcon);
        values.put("category_id", channel.categoryId);
        putFirst(table, channel.streamId, values, limit);
    }

    public void addRecent(String table, Movie movie, int limit) {
        ContentValues values = new ContentValues();
        values.put("stream_id", movie.streamId);
        values.put("name", movie.name);
        values.put("stream_icon", movie.streamIcon);
        values.put("rating", movie.rating);
        putFirst(table, movie.streamId, values, limit);
    }

    public void addRecent(String table, CardItem card, int limit) {
        ContentValues values = new ContentValues();
        values.put("series_id", card.id);
        values.put("name", card.name);
        values.put("cover", card.cover);
        values.put("rating", card.rating);
        // A series is keyed by card.id. keyColumn matches it against series_id because the table
        // name ends in "_series".
        putFirst(table, card.id, values, limit);
    }

    /** Adds the row as the newest of the list, once per id, keeping at most limit rows (0: no limit). */
    private void putFirst(String table, String id, ContentValues values, int limit) {
        // Example: recent_live holds A, B, C, with C newest, and the limit is 3. Adding B deletes
        // the old B and inserts it with the highest _id, so newest first reads B, C, A. Adding D
        // next makes four rows, and the trim deletes A, the lowest _id.
        db.delete(table, keyColumn(table) + "=?", new String[]{id});
        db.insert(table, null, values);
        if (limit > 0) {
            // The subquery keeps the limit rows with the highest _id, and every older row is
            // deleted.
            db.delete(table, "_id NOT IN (SELECT _id FROM " + table + " ORDER BY _id DESC LIMIT ?)", new String[]{String.valueOf(limit)});
        }
    }

    public Boolean isFavorite(String table, String id) {
        return exists(table, keyColumn(table) + "=?", id);
    }

    private static String keyColumn(String table) {
        // Any name ending in "_series" uses series_id; all other tables use stream_id.
        return table.endsWith("_series") ? "series_id" : "stream_id";
    }

    /** Whether a resume position is saved for the item. */
    public Boolean hasEntry(String table, String id, String title) {
        // Both id and title must match, the same pair that setSeekPosition writes.
        return exists(table, "stream_id=? AND title=?", id, title);
    }

    /** The saved resume position in milliseconds, 0 when none. */
    public long getSeekPosition(String table, String id, String title) {
        try (Cursor cursor = db.query(table, new String[]{"position"}, "stream_id=? AND title=?", new String[]{id, title}, null, null, null)) {
            // No row gives 0, which looks the same as a saved 0. hasEntry tells the two cases
            // apart.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public void setSeekPosition(String table, String id, String title, long position) {
        // The old row for the pair is deleted first, so one row per pair remains. The rewritten
        // row gets a new _id.
        db.delete(table, "stream_id=? AND title=?", new String[]{id, title});
        ContentValues values = new ContentValues();
        values.put("stream_id", id);
        values.put("title", title);
        values.put("position", position);
        db.insert(table, null, values);
    }

    public Boolean isDownloaded(String streamId, String extension) {
        // The same stream saved with another extension counts as not downloaded.
        return exists("download_movie", "stream_id=? AND extension=?", streamId, extension);
    }

    /** Records a finished download with the paths of its video and poster files. */
    public void addDownload(DownloadRequest download) {
        ContentValues values = new ContentValues();
        values.put("stream_id", download.streamId);
        values.put("title", download.title);
        values.put("image", download.imageUrl);
        values.put("url", download.url);
        values.put("extension", download.extension);
        values.put("file_path", download.filePath);
        values.put("poster_path", download.posterPath);
        // Each call adds a row. isDownloaded is the check for an existing entry.
        db.insert("download_movie", null, values);
    }

    public ArrayList<DownloadRequest> getDownloads() {
        ArrayList<DownloadRequest> downloads = new ArrayList<DownloadRequest>();
        try (Cursor cursor = db.query("download_movie", null, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                DownloadRequest download = new DownloadRequest(text(cursor, "title"), text(cursor, "stream_id"), text(cursor, "image"), text(cursor, "url"), text(cursor, "extension"));
                // The two paths are set after construction because the constructor takes only the
                // five request fields.
                download.filePath = text(cursor, "file_path");
                download.posterPath = text(cursor, "poster_path");
                downloads.add(download);
            }
        }
        return downloads;
    }

    /** Forgets the signed-in account's favourites, recents and resume positions. */
    public void clearAll() {
        // Saved users, server addresses, single URLs and downloads are kept.
        for (String table : new String[]{"fav_live", "recent_live", "fav_movie", "recent_movie", "fav_series", "recent_series", "movie_seek", "epi_seek"}) {
            db.delete(table, null, null);
        }
    }

    private Boolean exists(String table, String selection, String... args) {
        // The "1" limit stops at the first match. moveToFirst is true when any row exists.
        try (Cursor cursor = db.query(table, new String[]{"_id"}, selection, args, null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    private static String text(Cursor cursor, String column) {
        // Columns are found by name, so queries with a null projection work whatever the column
        // order.
        return CatalogDatabase.getStringOrEmpty(cursor, cursor.getColumnIndex(column));
    }
}
