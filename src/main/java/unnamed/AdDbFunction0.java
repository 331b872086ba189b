/*
 * Wraps one AdDbManager call on a single AdTrackInfo as a Kotlin Function0 so it can be handed off
 * and run later; kind picks insertTrackInfo, deleteTrackInfo, updateTrackInfo or queryTrackInfo,
 * and invoke returns that call's result unchanged.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo;
import com.hihonor.gamecenter.bu_ad.db.AdDbManager;

import kotlin.jvm.functions.Function0;

public final class AdDbFunction0 implements Function0 {
    public final int kind;
    public final AdDbManager manager;
    public final AdTrackInfo trackInfo;

    public AdDbFunction0(AdDbManager adDbManager, AdTrackInfo adTrackInfo, int kind) {
        this.kind = kind;
        this.manager = adDbManager;
        this.trackInfo = adTrackInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdDbManager.insertTrackInfo(this.manager, this.trackInfo);
            case 1:
                return AdDbManager.deleteTrackInfo(this.manager, this.trackInfo);
            case 2:
                return AdDbManager.updateTrackInfo(this.manager, this.trackInfo);
            // Kinds other than 0, 1 and 2, negative ones included, all fall to the query.
            default:
                return AdDbManager.queryTrackInfo(this.manager, this.trackInfo);
        }
    }
}
