/*
 * Exposes two DownloadStatisticsDbManager operations as a Kotlin no-argument function, so a caller
 * can run either the find-all or the delete-all call through one Function0.
 */
package unnamed;

import com.hihonor.marketcore.download.db.DownloadStatisticsDbManager;

import kotlin.jvm.functions.Function0;

public final class DownloadStatsSupplier implements Function0 {
    public final int kind;
    public final DownloadStatisticsDbManager target;
    public DownloadStatsSupplier(DownloadStatisticsDbManager target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 finds all; any other value deletes all. The helper's result is returned as is.
        switch (kind) {
            case 0:
                return DownloadStatisticsDbManager.runFindAll(target);
            default:
                return DownloadStatisticsDbManager.runDeleteAll(target);
        }
    }
}
