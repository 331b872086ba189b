/*
 * Wraps one of four analytics targets as a delayed task, so scheduling code can run a worker, a
 * job, a dispatcher or a list dispatch through the same run call.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsDispatcher;
import com.hihonor.hianalytics.hnha.AnalyticsJob;
import com.hihonor.hianalytics.hnha.AnalyticsWorker;
import com.hihonor.hianalytics.threads.ActivityDelayedTask;

import java.util.List;

public final class HianalyticsTaskRunner implements ActivityDelayedTask {
    public final int kind;
    public final Object target;
    public HianalyticsTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's type must match the kind: 0 AnalyticsWorker, 1 AnalyticsJob, 2
        // AnalyticsDispatcher, and any other value a List for dispatchList. A mismatch throws
        // ClassCastException only when run is called, not at construction.
        switch (kind) {
            case 0:
                AnalyticsWorker.runWork((AnalyticsWorker) target);
                break;
            case 1:
                ((AnalyticsJob) target).execute();
                break;
            case 2:
                AnalyticsDispatcher.dispatch((AnalyticsDispatcher) target);
                break;
            default:
                AnalyticsDispatcher.dispatchList((List) target);
                break;
        }
    }
}
