/*
 * A query made only of a fixed SQL string; bindTo binds nothing, so any placeholders in it stay
 * unbound.
 */
package app.sqlite;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleSqliteQuery implements SqliteQuery {
    public static final class Companion {
    }
    public final String query;
    public SimpleSqliteQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }
    @Override
    public final String getSql() {
        return this.query;
    }
    @Override
    public final void bindTo(SqliteProgram mSqliteProgram) {
    }
}
