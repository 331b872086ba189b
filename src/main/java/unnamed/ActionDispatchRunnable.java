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

/**
 * Runnable that defers one of seventeen static calls. kind picks the call, and target and arg
 * supply its two arguments.
 */
public final class ActionDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionDispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    /**
     * This constructor stores the serializable in arg and the event info in target, which is the
     * reverse of its parameter order. The branches for kinds 1 and 2 read that layout.
     */
    public ActionDispatchRunnable(Serializable serializable, DownloadEventInfo downloadEventInfo, int i) {
        this.kind = i;
        this.arg = serializable;
        this.target = downloadEventInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The order is reversed here: the event info comes from target and the handler
                // from arg.
                DownloadHandler.handleDownloadEvent((DownloadEventInfo) obj2, (DownloadHandler) obj);
                return;
            case 1:
                // arg holds the profile or vdex info and target holds the event info.
                ProfileManager.runStartDownloadProfile((ProfileInfo) obj, (DownloadEventInfo) obj2);
                return;
            case 2:
                VDexFileManager.runStartDownloadVDexFile((VDexFileInfo) obj, (DownloadEventInfo) obj2);
                return;
            case 3:
                AbsShareScene.launchShare((AbsShareScene) obj2, (ShareLaunchCallback) obj);
                return;
            case 4:
                WXFavoriteScene.launchWxShare((WXFavoriteScene) obj2, (ShareLaunchCallback) obj);
                return;
            case 5:
                WXSessionScene.launchWxShare((WXSessionScene) obj2, (ShareLaunchCallback) obj);
                return;
            case 6:
                WXTimelineScene.launchWxShare((WXTimelineScene) obj2, (ShareLaunchCallback) obj);
                return;
            case 7:
                ReadAheadInputStream.b((ReadAheadInputStream) obj2, (byte[]) obj);
                return;
            case 8:
                GetIntentTask.deliverIntent((GetIntentTask) obj2, (Intent) obj);
                return;
            case 9:
                GetIntentTask.deliverError((GetIntentTask) obj2, (ErrorStatus) obj);
                return;
            case 10:
                GetPreCodeTask.deliverResult((GetPreCodeTask) obj2, (Bundle) obj);
                return;
            case 11:
                GetPreCodeTask.deliverMessage((GetPreCodeTask) obj2, (String) obj);
                return;
            case 12:
                GetTemporaryServiceTokenTask.deliverError((GetTemporaryServiceTokenTask) obj2, (ErrorStatus) obj);
                return;
            case 13:
                GetTemporaryServiceTokenTask.deliverResult((GetTemporaryServiceTokenTask) obj2, (Bundle) obj);
                return;
            case 14:
                ErrorStatusTask.deliverError((ErrorStatusTask) obj2, (ErrorStatus) obj);
                return;
            case 15:
                PackageChecker.deliverError((PackageChecker) obj2, (ErrorStatus) obj);
                return;
            // Kind 16 and any unlisted kind deliver a message, so arg must then be a String.
            default:
                PackageChecker.deliverMessage((PackageChecker) obj2, (String) obj);
                return;
        }
    }
}
