/*
 * Defers one of two AdDbManager track operations to whatever thread runs it. The manager and the
 * AdTrackInfo are captured at construction, so both are fixed when run() fires.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo;
import com.hihonor.gamecenter.bu_ad.db.AdDbManager;

public final class AdTrackRunnable implements Runnable {
    public final AdDbManager manager;
    public final int kind;
    public final AdTrackInfo info;

    public AdTrackRunnable(AdDbManager manager, AdTrackInfo info, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final void run() {
        // Kind 0 saves the track; any other value, negatives included, takes the synchronous
        // delete.
        switch (kind) {
            case 0:
                AdDbManager.saveTrack(manager, info);
                break;
            default:
                AdDbManager.deleteTrackSync(manager, info);
                break;
        }
    }
}
