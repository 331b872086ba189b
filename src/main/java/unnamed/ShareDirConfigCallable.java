/*
 * Wraps a share directory config in a Callable so the config manager can either check or apply it
 * when the task is called. The kind selects which.
 */
package unnamed;

import com.hihonor.marketcore.manager.ShareDirChangeConfigManager;
import com.hihonor.marketcore.manager.config.ShareDirChangeConfig;

import java.util.concurrent.Callable;

public final class ShareDirConfigCallable implements Callable {
    /**
     * Zero calls checkConfig. Any other value calls applyConfig.
     */
    public final int kind;
    public final ShareDirChangeConfig config;

    public ShareDirConfigCallable(ShareDirChangeConfig shareDirChangeConfig, int kind) {
        this.kind = kind;
        this.config = shareDirChangeConfig;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        ShareDirChangeConfig shareDirChangeConfig = this.config;
        switch (kind) {
            case 0:
                return ShareDirChangeConfigManager.checkConfig(shareDirChangeConfig);
            default:
                return ShareDirChangeConfigManager.applyConfig(shareDirChangeConfig);
        }
    }
}
