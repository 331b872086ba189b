/*
 * Runnable that applies one of six static QueryInterceptorDatabase calls to a captured database,
 * chosen by kind. The call runs on whatever executor runs this.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryInterceptorRunnable implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    public QueryInterceptorRunnable(QueryInterceptorDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 map to E, s, o, c and q in that order. Any other value, negatives included,
        // calls b.
        switch (kind) {
            case 0:
                QueryInterceptorDatabase.E(database);
                break;
            case 1:
                QueryInterceptorDatabase.s(database);
                break;
            case 2:
                QueryInterceptorDatabase.o(database);
                break;
            case 3:
                QueryInterceptorDatabase.c(database);
                break;
            case 4:
                QueryInterceptorDatabase.q(database);
                break;
            default:
                QueryInterceptorDatabase.b(database);
                break;
        }
    }
}
