/*
 * Runs reporting for an HnhaTask on the analytics runnable interface, with kind choosing the
 * reporter class.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.HnhaExceptionReporter;
import com.hihonor.hianalytics.hnha.HnhaPrivacyReporter;
import com.hihonor.hianalytics.hnha.HnhaTask;

public final class StatisticsTaskRunnable implements com.hihonor.hianalytics.threads.AnalyticsRunnable {
    public final int kind;
    public final HnhaTask task;

    @Override // com.hihonor.hianalytics.threads.AnalyticsRunnable
    public final void run() {
        // Kind 0 reports through HnhaPrivacyReporter and every other kind through
        // HnhaExceptionReporter; both paths call a method named reportPrivacyException with the
        // same task.
        switch (this.kind) {
            case 0:
                HnhaPrivacyReporter.reportPrivacyException(this.task);
                return;
            default:
                HnhaExceptionReporter.reportPrivacyException(this.task);
                return;
        }
    }

    /**
     * Unlike the other classes in this package, kind comes first and the task second.
     */
    public StatisticsTaskRunnable(int kind, HnhaTask task) {
        this.kind = kind;
        this.task = task;
    }
}
