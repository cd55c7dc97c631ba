/*
 * Database abstraction offering raw SQL, compiled statements, cursor queries with optional
 * cancellation, and transactions driven by begin, setTransactionSuccessful and end calls.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void release();
    void beginTransaction();
    void endTransaction();
    void execSQL(String query);
    void setTransactionSuccessful();
    SqliteStatement compileStatement(String query);
    Cursor query(SqliteQuery query);
    Cursor queryWithSignal(SqliteQuery query, CancellationSignal cancellationSignal);
    boolean inTransaction();
    boolean isOpen();

}
