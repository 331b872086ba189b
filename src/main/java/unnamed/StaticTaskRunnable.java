/*
 * Bundles fifteen argument-free static tasks into one Runnable class, so each can be posted or
 * scheduled without a separate class. The only state is the mode, and run() calls exactly one task
 * per invocation. Because no object is captured, an instance can be reused or run repeatedly and
 * always calls the same method.
 */
package unnamed;

import com.flyjingfish.android_aop_annotation.utils.AndroidAopBeanUtils;
import com.hihonor.bu_community.net.login.CommunityLoginProxy;
import com.hihonor.bu_community.util.SendPostUploadHelper;
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager;
import com.hihonor.gamecenter.bu_base.job.DownloadJobService$Companion$lifeRecyclerCallback$1;
import com.hihonor.gamecenter.bu_base.notification.ActivateNotificationManager;
import com.hihonor.gamecenter.bu_base.notification.DownloadFailNotificationHelper;
import com.hihonor.gamecenter.bu_mine.toolbar.GCNotificationShortcutToolBar;
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog;
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper$setListenerSearch$1;
import com.hihonor.gamecenter.router.receive.AgentService;
import com.hihonor.gamecenter.utils.AgreementDialogHelper;
import com.hihonor.hm.logger.core.report.ScheduledReportHelper;
import com.hihonor.marketcore.util.PowerKitManager;

public final class StaticTaskRunnable implements Runnable {
    // selects which static task run() invokes
    public final int mode;

    /**
     * The mode is the only input, and none of the tasks receives an argument from this class.
     */
    public StaticTaskRunnable(int mode) {
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            // Modes 0 and 1 call clearPointCuts and postCommunityLoginRequest, while the remaining
            // modes call methods named runPostedTask or runDeferredTask.
            case 0:
                AndroidAopBeanUtils.clearPointCuts();
                return;
            case 1:
                CommunityLoginProxy.postCommunityLoginRequest();
                return;
            case 2:
                SendPostUploadHelper.runPostedTask();
                return;
            case 3:
                AppStartUpShowDialogManager.runPostedTask();
                return;
            case 4:
                DownloadJobService$Companion$lifeRecyclerCallback$1.runPostedTask();
                return;
            case 5:
                ActivateNotificationManager.runPostedTask();
                return;
            // Modes 6 and 7 both target DownloadFailNotificationHelper but are separate entries,
            // calling its posted task and its deferred task respectively.
            case 6:
                DownloadFailNotificationHelper.runPostedTask();
                return;
            case 7:
                DownloadFailNotificationHelper.runDeferredTask();
                return;
            case 8:
                GCNotificationShortcutToolBar.runPostedTask();
                return;
            case 9:
                SmartLog.runPostedTask();
                return;
            case 10:
                KeyboardHelper$setListenerSearch$1.runPostedTask();
                return;
            case 11:
                AgentService.runPostedTask();
                return;
            case 12:
                AgreementDialogHelper.runPostedTask();
                return;
            case 13:
                ScheduledReportHelper.runPostedTask();
                return;
            // Mode 14 and any unlisted value, such as -1 or 20, run PowerKitManager's task.
            default:
                PowerKitManager.runPostedTask();
                return;
        }
    }
}
