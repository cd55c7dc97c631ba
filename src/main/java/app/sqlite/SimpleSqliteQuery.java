package app.sqlite;

import c9.j_2;

public final class SimpleSqliteQuery implements SqliteQuery {
    public static final class Companion {
    }
    public final String query;
    public SimpleSqliteQuery(String query) {
        j_2.f(query, "query");
        this.query = query;
    }
    @Override
    public final String getSql() {
        return this.query;
    }
    /**
     * Binds nothing, because this query is plain SQL text with no arguments.
     */
    @Override
    public final void bindTo(SqliteProgram mSqliteProgram) {
    }
}
