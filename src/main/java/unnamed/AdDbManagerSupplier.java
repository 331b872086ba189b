/*
 * Wraps an AdDbManager and a selector into a no-argument Kotlin function, so a database query on
 * the manager is deferred until invoke is called.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ad.db.AdDbManager;

import kotlin.jvm.functions.Function0;

public final class AdDbManagerSupplier implements Function0 {

    public final int type;
    public final AdDbManager manager;

    public AdDbManagerSupplier(AdDbManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        AdDbManager manager = this.manager;
        // Selector 0 returns the track count; every other value, negatives included, falls through
        // to listing all tracks.
        switch (type) {
            case 0:
                return AdDbManager.countTracks(manager);
            default:
                return AdDbManager.listAllTracks(manager);
        }
    }
}
