/*
 * Defers a call that needs a target, one extra argument and a boolean. run() chooses one of seven
 * static handlers by kind, casts the target and the argument to that handler's types, and forwards
 * them with the flag. The argument is held as Object, so its real type must match the case chosen:
 * a String for kinds 0, 1, 2 and 5, an ArrayList for kind 3, a DownloadEventInfo for kind 4 and a
 * View otherwise.
 */
package unnamed;

import android.view.View;

import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameClickHandler;
import com.hihonor.hm.httpdns.DnsManager;
import com.hihonor.intellianalytics.unifiedaccess.auth.pki.AuthByPki;
import com.hihonor.marketcore.core.prox.DownloadInstallProxy;
import com.hihonor.membercard.ui.webview.McCommonWebActivity;
import com.hihonor.uikit.hwlistpattern.widget.HnMoveSupportLayout;

import java.util.ArrayList;

public final class FlaggedRunnable implements Runnable {
    public final Object argument;
    public final boolean flag;
    public final int kind;
    public final Object target;

    public FlaggedRunnable(Object target, int kind, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    /**
     * Stores the same state as the first constructor but takes the argument as a String, which
     * fits only the String cases, 0, 1, 2 and 5.
     */
    public FlaggedRunnable(Object target, String argument, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Argument order differs by handler: kinds 1 and 5 put the flag before the argument, and
        // the rest put it after. Any kind outside 0 to 5 goes to HnMoveSupportLayout with a View
        // argument.
        switch (this.kind) {
            case 0:
                CloudGameClickHandler.handleInstallCheck((CloudGameActivity) this.target, (String) this.argument, this.flag);
                return;
            case 1:
                DnsManager.lookupDnsDataTask((DnsManager) this.target, this.flag, (String) this.argument);
                return;
            case 2:
                AuthByPki.runAuth((AuthByPki) this.target, (String) this.argument, this.flag);
                return;
            case 3:
                DownloadInstallProxy.forwardBatchPauseDownload((DownloadInstallProxy) this.target, (ArrayList) this.argument, this.flag);
                return;
            case 4:
                DownloadInstallProxy.forwardCancelDownload((DownloadInstallProxy) this.target, (DownloadEventInfo) this.argument, this.flag);
                return;
            case 5:
                McCommonWebActivity.showLocationDialogFor((McCommonWebActivity) this.target, this.flag, (String) this.argument);
                return;
            default:
                HnMoveSupportLayout.applyMove((HnMoveSupportLayout) this.target, (View) this.argument, this.flag);
                return;
        }
    }
}
