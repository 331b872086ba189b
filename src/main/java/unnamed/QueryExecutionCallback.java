/*
 * Captures the six arguments of an HnhaTextUtils.runQuery call so the call can be made later
 * through the hianalytics Function1 apply method, which takes no argument.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.HnhaTextUtils;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.threads.ThreadCallback;

import java.util.concurrent.Executor;

public final class QueryExecutionCallback implements Function1 {
    public final long timestamp;
    public final String name;
    public final String tag;
    public final long[] sizes;
    public final ThreadCallback callback;
    public final Executor executor;

    public QueryExecutionCallback(long timestamp, String name, String tag, long[] sizes, ThreadCallback callback, Executor executor) {
        super();
        this.timestamp = timestamp;
        this.name = name;
        this.tag = tag;
        this.sizes = sizes;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final Object apply() {
        long timestamp = this.timestamp;
        String name = this.name;
        String tag = this.tag;
        long[] sizes = this.sizes;
        ThreadCallback callback = this.callback;
        Executor executor = this.executor;
        // Each apply call reruns runQuery with the same captured values. The sizes field holds the
        // array reference passed to the constructor, so later changes to that array are seen.
        return HnhaTextUtils.runQuery(timestamp, name, tag, sizes, callback, executor);
    }
}
