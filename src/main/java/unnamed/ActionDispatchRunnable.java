/*
 * Packages a deferred call as a Runnable: run() picks one of seventeen static handlers by kind and
 * hands it the stored target and arg. Kinds 0 to 2 handle download events, 3 to 6 launch share
 * scenes, 7 drives a read-ahead stream step, and 8 and above deliver intents, bundles, messages or
 * errors back to account tasks. The state is fixed at construction, so running the same instance
 * twice repeats the same call with the same objects.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;
import com.hihonor.marketcore.handlers.download.down.DownloadHandler;
import com.hihonor.marketcore.profile.ProfileInfo;
import com.hihonor.marketcore.profile.ProfileManager;
import com.hihonor.marketcore.vdex.VDexFileInfo;
import com.hihonor.marketcore.vdex.VDexFileManager;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.phoenix.share.ShareLaunchCallback;
import com.hihonor.phoenix.share.wx.scene.WXFavoriteScene;
import com.hihonor.phoenix.share.wx.scene.WXSessionScene;
import com.hihonor.phoenix.share.wx.scene.WXTimelineScene;

import java.io.Serializable;

import org.apache.commons.io.input.ReadAheadInputStream;

import app.account.core.helper.task.ErrorStatusTask;
import app.account.task.GetIntentTask;
import app.account.task.GetPreCodeTask;
import app.account.task.GetTemporaryServiceTokenTask;
import app.account.core.helper.task.PackageChecker;

public final class ActionDispatchRunnable implements Runnable {
    /**
     * Values 0 to 15 each have their own case, and every other value runs the PackageChecker
     * message delivery.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionDispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Alternate constructor with the slots reversed: the Serializable goes into arg and the
     * download event into target, which is the layout kinds 1 and 2 read, where arg is cast to
     * ProfileInfo or VDexFileInfo and target to DownloadEventInfo.
     */
    public ActionDispatchRunnable(Serializable serializable, DownloadEventInfo downloadEventInfo, int kind) {
        this.kind = kind;
        this.arg = serializable;
        this.target = downloadEventInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 reads target as the event and arg as the handler, the same target slot
                // the Serializable constructor fills with a DownloadEventInfo.
                DownloadHandler.handleDownloadEvent((DownloadEventInfo) target, (DownloadHandler) arg);
                return;
            case 1:
                ProfileManager.runStartDownloadProfile((ProfileInfo) arg, (DownloadEventInfo) target);
                return;
            case 2:
                VDexFileManager.runStartDownloadVDexFile((VDexFileInfo) arg, (DownloadEventInfo) target);
                return;
            case 3:
                AbsShareScene.launchShare((AbsShareScene) target, (ShareLaunchCallback) arg);
                return;
            case 4:
                WXFavoriteScene.launchWxShare((WXFavoriteScene) target, (ShareLaunchCallback) arg);
                return;
            case 5:
                WXSessionScene.launchWxShare((WXSessionScene) target, (ShareLaunchCallback) arg);
                return;
            case 6:
                WXTimelineScene.launchWxShare((WXTimelineScene) target, (ShareLaunchCallback) arg);
                return;
            case 7:
                // arg must be a byte array here, and it is passed on as-is rather than copied by
                // this class.
                ReadAheadInputStream.b((ReadAheadInputStream) target, (byte[]) arg);
                return;
            case 8:
                GetIntentTask.deliverIntent((GetIntentTask) target, (Intent) arg);
                return;
            case 9:
                GetIntentTask.deliverError((GetIntentTask) target, (ErrorStatus) arg);
                return;
            case 10:
                GetPreCodeTask.deliverResult((GetPreCodeTask) target, (Bundle) arg);
                return;
            case 11:
                GetPreCodeTask.deliverMessage((GetPreCodeTask) target, (String) arg);
                return;
            case 12:
                GetTemporaryServiceTokenTask.deliverError((GetTemporaryServiceTokenTask) target, (ErrorStatus) arg);
                return;
            case 13:
                GetTemporaryServiceTokenTask.deliverResult((GetTemporaryServiceTokenTask) target, (Bundle) arg);
                return;
            case 14:
                ErrorStatusTask.deliverError((ErrorStatusTask) target, (ErrorStatus) arg);
                return;
            case 15:
                PackageChecker.deliverError((PackageChecker) target, (ErrorStatus) arg);
                return;
            // Reached by 16 and by any code outside 0 to 15, with arg cast to String; a non-String
            // arg throws ClassCastException when run() executes, not at construction.
            default:
                PackageChecker.deliverMessage((PackageChecker) target, (String) arg);
                return;
        }
    }
}
