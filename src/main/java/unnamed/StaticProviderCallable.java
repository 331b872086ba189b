/*
 * Callable that returns the result of one of nineteen static no-argument methods, selected by the
 * type fixed at construction. The methods belong to uninstall, network event, fragment state,
 * logging, profile download and vdex file download classes. Each call delegates directly without
 * caching, so the result is whatever that method returns at call time.
 */
package unnamed;

import com.hihonor.appmarket.download.SystemUninstallAppUtil;
import com.hihonor.appmarket.network.eventlistener.NetEventListener;
import com.hihonor.appmarket.utils.FragmentStateFixer;
import com.hihonor.appmarket.utils.LogPrinter;
import com.hihonor.marketcore.profile.download.ProfileDownloadListener;
import com.hihonor.marketcore.vdex.download.VDexFileDownloadListener;

import java.util.concurrent.Callable;

/**
 * Returns the value of the static provider that {@code type} selects.
 */
public final class StaticProviderCallable implements Callable {
    public final int type;

    public StaticProviderCallable(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        int type = this.type;
        // Cases group by class: 0 is the uninstall util, 1 and 2 the net event listener, 3 the
        // fragment state fixer, 4 the log printer, 5 to 11 the profile download listener, and 12
        // to 17 plus the default the vdex download listener.
        switch (type) {
            case 0:
                return SystemUninstallAppUtil.hwFlagsNotFoundMessage();
            case 1:
                return NetEventListener.secureConnectEndMessage();
            case 2:
                return NetEventListener.secureConnectStartMessage();
            case 3:
                return FragmentStateFixer.fragmentTagMessage();
            case 4:
                return LogPrinter.logInfoMessage();
            case 5:
                return ProfileDownloadListener.profileResponseNullMessage();
            case 6:
                return ProfileDownloadListener.supportProfileMessage();
            case 7:
                return ProfileDownloadListener.downloadProfileMessage();
            case 8:
                return ProfileDownloadListener.finalTaskMessage();
            case 9:
                return ProfileDownloadListener.progressMessage();
            case 10:
                return ProfileDownloadListener.blockEndMessage();
            case 11:
                return ProfileDownloadListener.connectEndMessage();
            case 12:
                return VDexFileDownloadListener.connectStartMessage();
            case 13:
                return VDexFileDownloadListener.soInfoReadyMessage();
            case 14:
                return VDexFileDownloadListener.blockEndMessage();
            case 15:
                return VDexFileDownloadListener.taskEndMessage();
            case 16:
                return VDexFileDownloadListener.connectEndMessage();
            case 17:
                return VDexFileDownloadListener.progressBlockMessage();
            // Any type outside 0 to 17, including negatives, returns taskStartMessage.
            default:
                return VDexFileDownloadListener.taskStartMessage();
        }
    }
}
