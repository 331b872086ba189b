/*
 * Kotlin no-argument supplier bound to a DownloadDbManager. Selector 0 returns the result of
 * initDatabase and any other value returns the result of initDao; each invoke calls the method
 * again.
 */
package unnamed;

import com.hihonor.marketcore.db.DownloadDbManager;

import kotlin.jvm.functions.Function0;

public final class DownloadDbSupplier implements Function0 {

    public final DownloadDbManager dbManager;
    public final int selector;

    public DownloadDbSupplier(DownloadDbManager downloadDbManager, int selector) {
        this.selector = selector;
        this.dbManager = downloadDbManager;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DownloadDbManager.initDatabase(this.dbManager);
            default:
                return DownloadDbManager.initDao(this.dbManager);
        }
    }
}
