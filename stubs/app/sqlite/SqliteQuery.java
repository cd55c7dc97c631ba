// Stand-in for androidx.sqlite's SupportSQLiteQuery (androidx.sqlite is not on the build): only the members this app's
// code calls.
package app.sqlite;

public interface SqliteQuery {
    String getSql();

    void bindTo(SqliteProgram program);
}
