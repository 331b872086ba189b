/*
 * Defers work on one download scheduling config until call() runs, then picks one of two manager
 * methods by a selector fixed at construction.
 */
package unnamed;

import com.hihonor.marketcore.manager.DownloadSchedulingConfigManager;
import com.hihonor.marketcore.manager.config.DownloadSchedulingConfig;

import java.util.concurrent.Callable;

// Builds a log text for the given config, in the form selected by index.
public final class DownloadConfigCallable implements Callable {
    public final int index;
    public final DownloadSchedulingConfig config;

    @Override
    public final Object call() {
        int index = this.index;
        DownloadSchedulingConfig downloadSchedulingConfig = this.config;
        // Only 0 reaches buildConfigLog. Every other value, for example 1, falls through to
        // buildNullConfigLog with the same config.
        switch (index) {
            case 0: {
                return DownloadSchedulingConfigManager.buildConfigLog(downloadSchedulingConfig);
            }
        }
        return DownloadSchedulingConfigManager.buildNullConfigLog(downloadSchedulingConfig);
    }

    public DownloadConfigCallable(DownloadSchedulingConfig config, int index) {
        this.index = index;
        this.config = config;
    }
}
