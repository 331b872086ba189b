/*
 * Wraps one database operation on a download statistics record as a Kotlin Function0, so the
 * caller can pass it along and run it later. The kind set at construction fixes whether invoke
 * deletes, updates or inserts the bean through the stored manager, and invoke returns that manager
 * method's result.
 */
package unnamed;

import com.hihonor.marketcore.download.db.DownloadStatisticsBean;
import com.hihonor.marketcore.download.db.DownloadStatisticsDbManager;

import kotlin.jvm.functions.Function0;

public final class DownloadStatisticsCall implements Function0 {
    public final int kind;
    public final DownloadStatisticsBean bean;
    public final DownloadStatisticsDbManager manager;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 deletes and only 1 updates; any other value, for example 2, inserts.
        switch (this.kind) {
            case 0:
                return DownloadStatisticsDbManager.doDeleteDownloadStatistics(this.manager, this.bean);
            case 1:
                return DownloadStatisticsDbManager.doUpdateDownloadStatistics(this.manager, this.bean);
            default:
                return DownloadStatisticsDbManager.doInsertDownloadStatistics(this.manager, this.bean);
        }
    }

    public DownloadStatisticsCall(DownloadStatisticsDbManager downloadStatisticsDbManager, DownloadStatisticsBean downloadStatisticsBean, int kind) {
        this.kind = kind;
        this.manager = downloadStatisticsDbManager;
        this.bean = downloadStatisticsBean;
    }
}
