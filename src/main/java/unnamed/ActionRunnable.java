/*
 * Packs one of many deferred actions into a single Runnable: the constructor stores a target
 * object and an integer opcode, and run() later switches on the opcode, casts the target to the
 * type that opcode expects and hands it to one call. Only the switch ties each opcode to a target
 * type. A caller that builds the runnable with a mismatched pair gets a ClassCastException when
 * run() executes, not at construction. Opcodes above 25, and negative ones, fall to the default
 * branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.PopupWindow;

import app.account.task.AccountTask;

import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.hnha.HnhaCloseable;
import com.hihonor.hianalytics.hnha.HnhaDispatcher;
import com.hihonor.hianalytics.hnha.HnhaTextUtils;
import com.hihonor.hianalytics.hnha.HnhaWorker;
import com.hihonor.hm.content.tag.ContentTagActivity;
import com.hihonor.hm.content.tag.ContentTagActivity$updateTagList$1;
import com.hihonor.hm.content.tag.utils.FileReaderUtlis;
import com.hihonor.hm.httpdns.DnsManager;
import com.hihonor.hm.networkkit.connect.ScheduledKeepAliveTask;
import com.hihonor.iap.sdk.TaskDispatcher.TaskDispatcherListener;
import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer;
import com.hihonor.intelligent.voicekit.NluAbilityWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerMultiWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerWrapper;
import com.hihonor.intelligent.voicekit.SpeechTranslationWrapper;
import com.hihonor.intelligent.voicekit.SpeechWithDetectRecognizerWrapper;
import com.hihonor.marketcore.core.prox.DownloadInstallProxy;
import com.hihonor.marketcore.download.DownloadStatistics;
import com.hihonor.marketcore.download.DownloadStatisticsManager;
import com.hihonor.membercard.ui.webview.BaseWebActivity;
import com.hihonor.membercard.ui.webview.McCommonWebMemberGroupAcitivity;
import com.hihonor.mh.arch.core.FragmentBuilder;
import com.hihonor.mh.arch.core.lifecycle.LifecycleUtils;
import com.hihonor.uikit.hwfloatingbutton.widget.HwFloatingButton;
import com.tencent.qcloud.track.service.BeaconTrackService;

import java.io.Closeable;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 25 each pick a dedicated call, and any other value
     * is handled as the account-task case.
     */
    public final int opcode;
    /**
     * Held as Object so one class can carry targets of unrelated types. Its runtime type must
     * match the type that the opcode's branch casts it to.
     */
    public final Object target;

    public ActionRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both fields are final, so these locals hold exactly the pair the constructor set,
        // however many times run() is called.
        int opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            case 0:
                HnhaWorker.runTask((HnhaWorker) target);
                return;
            case 1:
                ((HnhaCloseable) target).close();
                return;
            case 2:
                HnhaDispatcher.runTask((HnhaDispatcher) target);
                return;
            case 3:
                HnhaTextUtils.runTask((HnhaTextUtils) target);
                return;
            case 4:
                AnalyticsReporter.runTask((AnalyticsReporter) target);
                return;
            case 5:
                ContentTagActivity$updateTagList$1.refreshTagList((ContentTagActivity) target);
                return;
            case 6:
                // Opcode 6 casts only to Context, so any Context subclass, such as an Activity or
                // an Application, passes the cast.
                FileReaderUtlis.preloadDevices((Context) target);
                return;
            case 7:
                DnsManager.refreshCacheTask((DnsManager) target);
                return;
            case 8:
                ScheduledKeepAliveTask.awaitKeepAliveExpiry((ScheduledKeepAliveTask) target);
                return;
            case 9:
                ((TaskDispatcherListener) target).onDispatch();
                return;
            case 10:
                HonorTtsPlayer.runScheduledTask((HonorTtsPlayer) target);
                return;
            case 11:
                NluAbilityWrapper.runScheduledTask((NluAbilityWrapper) target);
                return;
            case 12:
                SpeechRecognizerMultiWrapper.runScheduledTask((SpeechRecognizerMultiWrapper) target);
                return;
            case 13:
                SpeechRecognizerWrapper.runScheduledTask((SpeechRecognizerWrapper) target);
                return;
            case 14:
                SpeechTranslationWrapper.runScheduledTask((SpeechTranslationWrapper) target);
                return;
            case 15:
                SpeechWithDetectRecognizerWrapper.runScheduledTask((SpeechWithDetectRecognizerWrapper) target);
                return;
            case 16:
                DownloadInstallProxy.forwardExecuteSwitchToMobile((DownloadInstallProxy) target);
                return;
            case 17:
                // For opcode 17 the target is a DownloadStatistics record rather than the manager;
                // the record is the argument to the manager's static method.
                DownloadStatisticsManager.persistStatistics((DownloadStatistics) target);
                return;
            case 18:
                BaseWebActivity.showLocationServiceDialogFromResult((BaseWebActivity) target);
                return;
            case 19:
                McCommonWebMemberGroupAcitivity.callSetActionBartColor((McCommonWebMemberGroupAcitivity) target);
                return;
            case 20:
                ((FragmentBuilder) target).removeAll();
                return;
            case 21:
                // Opcode 21 accepts any java.io.Closeable and goes through the helper, whereas
                // opcode 1 needs the specific closeable type and calls close on it directly.
                LifecycleUtils.closeQuietly((Closeable) target);
                return;
            case 22:
                ((Dialog) target).dismiss();
                return;
            case 23:
                ((PopupWindow) target).dismiss();
                return;
            case 24:
                HwFloatingButton.runScheduledTask((HwFloatingButton) target);
                return;
            case 25:
                BeaconTrackService.b((BeaconTrackService) target);
                return;
            default:
                // Every opcode not matched above lands here, so for an unexpected value the target
                // is cast to AccountTask and throws ClassCastException if it is anything else.
                AccountTask.runTask((AccountTask) target);
                return;
        }
    }
}
