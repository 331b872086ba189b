/*
 * Callable wrapper that saves (kind 0) or applies (any other kind) a garbage-clear cycle config
 * through GarbageClearCycleConfigManager on whatever runs it. call returns that manager method's
 * result unchanged.
 */
package unnamed;

import com.hihonor.marketcore.manager.GarbageClearCycleConfigManager;
import com.hihonor.marketcore.manager.config.GarbageClearCycleConfig;

import java.util.concurrent.Callable;

public final class GarbageConfigCallable implements Callable {
    public final GarbageClearCycleConfig.ConfigData configData;
    public final int kind;

    public GarbageConfigCallable(GarbageClearCycleConfig.ConfigData config, int kind) {
        this.kind = kind;
        this.configData = config;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        GarbageClearCycleConfig.ConfigData config = this.configData;
        switch (kind) {
            case 0:
                return GarbageClearCycleConfigManager.saveConfigTask(config);
            default:
                return GarbageClearCycleConfigManager.applyConfigTask(config);
        }
    }
}
