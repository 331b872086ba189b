/*
 * Bundles a Room QueryInterceptorDatabase with a query and its QueryInterceptorProgram into a
 * Runnable, so they can be handed to an executor and processed later on its thread. kind chooses
 * between the two static QueryInterceptorDatabase methods, C and a, and each receives the same
 * three values.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryInterceptorRunnable2 implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public QueryInterceptorRunnable2(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int kind) {
        this.kind = kind;
        this.database = queryInterceptorDatabase;
        this.query = supportSQLiteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.C(this.database, this.query, this.program);
                return;
            // Every kind other than 0 calls a.
            default:
                QueryInterceptorDatabase.a(this.database, this.query, this.program);
                return;
        }
    }
}
