package unnamed;

import androidx.room.QueryInterceptorStatement;

public final class QueryStatementRunnable implements Runnable {
    public final int selector;
    /**
     * The statement is held by reference, so the work runs against its state at run time, not at
     * construction.
     */
    public final QueryInterceptorStatement statement;

    public QueryStatementRunnable(QueryInterceptorStatement statement, int selector) {
        this.selector = selector;
        this.statement = statement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.selector;
        QueryInterceptorStatement queryInterceptorStatement = this.statement;
        switch (selector) {
            case 0:
                QueryInterceptorStatement.c(queryInterceptorStatement);
                return;
            case 1:
                QueryInterceptorStatement.b(queryInterceptorStatement);
                return;
            case 2:
                QueryInterceptorStatement.m(queryInterceptorStatement);
                return;
            case 3:
                QueryInterceptorStatement.o(queryInterceptorStatement);
                return;
            // Selector 4 and any value outside 0 to 3.
            default:
                QueryInterceptorStatement.a(queryInterceptorStatement);
                return;
        }
    }
}
