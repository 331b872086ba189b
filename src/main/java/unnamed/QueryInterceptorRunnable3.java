/*
 * A Runnable that holds a Room QueryInterceptorDatabase and one SQL string, so a static call on
 * them can run later on whichever thread executes it.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryInterceptorRunnable3 implements Runnable {
    public final QueryInterceptorDatabase descriptor;
    public final int value;
    public final String sql;

    public QueryInterceptorRunnable3(QueryInterceptorDatabase queryInterceptorDatabase, String sql, int value) {
        this.value = value;
        this.descriptor = queryInterceptorDatabase;
        this.sql = sql;
    }

    @Override
    public final void run() {
        int value = this.value;
        String sql = this.sql;
        QueryInterceptorDatabase queryInterceptorDatabase = this.descriptor;
        // Value 0 calls D and any other value calls z, each with the database and the same sql
        // string; this class does not change sql.
        switch (value) {
            case 0:
                QueryInterceptorDatabase.D(queryInterceptorDatabase, sql);
                return;
            default:
                QueryInterceptorDatabase.z(queryInterceptorDatabase, sql);
                return;
        }
    }
}
