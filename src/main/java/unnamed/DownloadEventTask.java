/*
 * Runnable that passes one captured download event either to
 * DownloadTaskHelper.prepareProfilesFromEvent or to SpeedRecordManager.recordDownloadEvent. The
 * type chosen at construction decides which, and the event is handed over only when run executes.
 */
package unnamed;

import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.marketcore.core.prox.DownloadTaskHelper;
import com.hihonor.marketcore.statistic.speed.SpeedRecordManager;

/**
 * Handles a download event; {@code type} picks the handler.
 */
public final class DownloadEventTask implements Runnable {
    public final int type;
    public final DownloadEventInfo info;

    public DownloadEventTask(DownloadEventInfo info, int type) {
        this.type = type;
        this.info = info;
    }

    @Override
    public final void run() {
        int type = this.type;
        DownloadEventInfo info = this.info;
        // Type 0 selects the task helper, and any other value selects the speed recorder.
        switch (type) {
            case 0:
                DownloadTaskHelper.prepareProfilesFromEvent(info);
                return;
            default:
                SpeedRecordManager.recordDownloadEvent(info);
                return;
        }
    }
}
