/*
 * Callable that returns the result of one of eight static helpers applied to one captured String,
 * chosen by kind. The work happens only when call() is invoked.
 */
package unnamed;

import com.hihonor.appmarket.download.SystemUninstallAppUtil;
import com.hihonor.appmarket.download.utils.ApkHashManager;
import com.hihonor.appmarket.network.eventlistener.NetEventListener;
import com.hihonor.appmarket.utils.LogPrinter;
import com.hihonor.marketcore.profile.ProfileManager;
import com.hihonor.marketcore.vdex.VDexFileManager;

import java.util.concurrent.Callable;

public final class StringTaskCallable implements Callable {
    public final int kind;
    public final String value;

    public StringTaskCallable(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object call() {
        // Kinds 0 to 6 map in order to the uninstall helper, two APK hash helpers, the network
        // listener, two log printer helpers and the profile helper. Any other value, negatives
        // included, calls the VDex path builder.
        switch (kind) {
            case 0:
                return SystemUninstallAppUtil.getAppInfoNullMessage(value);
            case 1:
                return ApkHashManager.buildEmptySha256LogMessage(value);
            case 2:
                return ApkHashManager.buildApexLogMessage(value);
            case 3:
                return NetEventListener.connectionAcquiredMessage(value);
            case 4:
                return LogPrinter.createMessage(value);
            case 5:
                return LogPrinter.createDetailMessage(value);
            case 6:
                return ProfileManager.describeTargetProfilePath(value);
            default:
                return VDexFileManager.buildTargetPathLog(value);
        }
    }
}
