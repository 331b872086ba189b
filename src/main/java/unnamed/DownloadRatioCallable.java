/*
 * Wraps the building of a download-ratio log value as a Callable so the work runs only when
 * called. Kind 0 calls the config log builder and any other kind calls the null-config builder;
 * both receive the captured config.
 */
package unnamed;

import com.hihonor.marketcore.manager.DownloadRatioConfigManager;
import com.hihonor.marketcore.manager.config.DownloadRatioConfig;

import java.util.concurrent.Callable;

public final class DownloadRatioCallable implements Callable {
    public final int kind;

    public final DownloadRatioConfig.ConfigData config;

    public DownloadRatioCallable(DownloadRatioConfig.ConfigData config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        DownloadRatioConfig.ConfigData config = this.config;
        switch (kind) {
            case 0:
                return DownloadRatioConfigManager.buildConfigLog(config);
            default:
                return DownloadRatioConfigManager.buildNullConfigLog(config);
        }
    }
}
