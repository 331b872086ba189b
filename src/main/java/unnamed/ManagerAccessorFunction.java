/*
 * No-argument Kotlin function that returns one download-module object, picked by the type fixed at
 * construction and read on every invoke. Six cases resolve components through the dispatch support
 * module manager, and six call static creation methods on proxy, helper, database, statistics and
 * handler classes. One case returns a device utility check, and the default resolves a task worker
 * configuration. Nothing is cached here, so whether repeated invocations share an instance depends
 * on each called method.
 */
package unnamed;

import com.hihonor.marketcore.core.DispatchSupportModuleManagerKt;
import com.hihonor.marketcore.core.prox.DownloadInstallProxy;
import com.hihonor.marketcore.core.prox.DownloadTaskHelper;
import com.hihonor.marketcore.db.DownloadDbManager;
import com.hihonor.marketcore.download.DownloadStatisticsManager;
import com.hihonor.marketcore.download.db.DownloadStatisticsDbManager;
import com.hihonor.marketcore.handlers.download.down.DownloadHandler;
import com.hihonor.marketcore.util.DownloadDeviceUtil;
import com.hihonor.marketcore.verification.ITaskWorkerConfigKt;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a download module component; {@code type} picks which one.
 */
public final class ManagerAccessorFunction implements Function0 {
    public final int type;

    public ManagerAccessorFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        // Values 0 to 12 each map to one call, and anything else, including negatives, goes to the
        // task worker config resolver.
        switch (type) {
            case 0:
                return DispatchSupportModuleManagerKt.resolveAppDownloadUtil();
            case 1:
                return DispatchSupportModuleManagerKt.resolveDataHolderCallback();
            case 2:
                return DispatchSupportModuleManagerKt.resolveBizDownloadEventCallback();
            case 3:
                return DispatchSupportModuleManagerKt.resolveDlInstInterface();
            case 4:
                return DispatchSupportModuleManagerKt.resolveDlInstallCallbackManager();
            case 5:
                return DispatchSupportModuleManagerKt.resolveDlInstallSuccessCallback();
            case 6:
                return DownloadInstallProxy.createInstance();
            case 7:
                return DownloadTaskHelper.createCoreHandler();
            case 8:
                return DownloadDbManager.createInstance();
            case 9:
                return DownloadStatisticsManager.createStatisticsHandler();
            case 10:
                return DownloadStatisticsDbManager.createInstance();
            case 11:
                return DownloadHandler.createDownloadUrlBuffer();
            case 12:
                return DownloadDeviceUtil.isMagicSystemVDexFileInstallEnable();
            default:
                return ITaskWorkerConfigKt.resolveDlTaskWorkerConfig();
        }
    }
}
