/*
 * Waits until apply is called, then runs a time-range query on an analytics target with the start
 * and end bounds captured at construction.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.DataTimeRangeQuery;
import com.hihonor.hianalytics.hnha.EventTimeRangeQuery;
import com.hihonor.hianalytics.hnha.RecordTimeRangeQuery;
import com.hihonor.hianalytics.threads.Function1;

public final class TimedHianalyticsCall implements Function1 {

    public final long start;
    public final long end;

    public final int kind;

    /**
     * Typed as Object and cast by kind: EventTimeRangeQuery for 0, RecordTimeRangeQuery for 1, and
     * DataTimeRangeQuery for any other value. A different type throws ClassCastException in apply.
     */
    public final Object target;

    /**
     * Both bounds are stored as given and passed to every query in start, end order.
     */
    public TimedHianalyticsCall(Object target, long start, long end, int kind) {
        this.kind = kind;
        this.target = target;
        this.start = start;
        this.end = end;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.kind) {
            case 0:
                return EventTimeRangeQuery.queryRange((EventTimeRangeQuery) this.target, this.start, this.end);
            case 1:
                return RecordTimeRangeQuery.queryRange((RecordTimeRangeQuery) this.target, this.start, this.end);
            default:
                return DataTimeRangeQuery.queryRange((DataTimeRangeQuery) this.target, this.start, this.end);
        }
    }
}
