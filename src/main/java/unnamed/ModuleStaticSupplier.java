/*
 * Kotlin no-argument supplier that returns a value from one of thirty static sources across the
 * app. The sources include welfare-card privacy actions, a grid decoration, device and user-agent
 * properties, a download state machine, push account defaults, a system shortcut manager and many
 * support-module resolvers. The static factory wraps an instance in a Kotlin Lazy, so the chosen
 * source is reached on first access and its value is then reused.
 */
package unnamed;

import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterFragment;
import com.hihonor.gamecenter.com_utils.utils.UserAgentUtil;
import com.hihonor.gamecenter.compat.HonorDeviceUtils;
import com.hihonor.gamecenter.compat.SystemPropertyManager;
import com.hihonor.gamecenter.download.task.DownloadTask;
import com.hihonor.gamecenter.push.core.PushServiceImpl;
import com.hihonor.gamecenter.scheme.SchemeActivity;
import com.hihonor.gamecenter.shortcut.DynamicShortcutManager;
import com.hihonor.marketcore.SupportModuleKt;
import com.hihonor.marketcore.core.DispatchSupportModuleManagerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ModuleStaticSupplier implements Function0 {

    // Chooses which static supplier this instance forwards to.
    public final int selector;

    public ModuleStaticSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return WelfareEnjoyCardEx.unitPrivacyConfirmDialogAction();
            case 1:
                return WelfareEnjoyCardEx.unitModifyPrivacyConfirmAction();
            case 2:
                return WelfareEnjoyCardEx.unitModifyPrivacyCancelAction();
            case 3:
                return WelfareEnjoyCardEx.unitModifyPrivacyDialogAction();
            case 4:
                return WelfareEnjoyCardEx.unitModifyPrivacyRenewalAction();
            case 5:
                return WelfareCenterFragment.createGridDecoration();
            case 6:
                // Cases 6 to 8 read properties of INSTANCE singletons instead of calling static
                // methods.
                return UserAgentUtil.INSTANCE.getUser_agent();
            case 7:
                return SystemPropertyManager.INSTANCE.isTabletDevice();
            case 8:
                return HonorDeviceUtils.INSTANCE.isRooted();
            case 9:
                return DownloadTask.createStateMachine();
            case 10:
                return PushServiceImpl.getDefaultAccountLoginIn();
            case 11:
                return PushServiceImpl.getDefaultAccountUserId();
            case 12:
                return SchemeActivity.initLazyValue();
            case 13:
                return DynamicShortcutManager.getSystemShortcutManager();
            case 14:
                // Cases 14 to 29 resolve support-module dependencies: 14 to 26 come from
                // SupportModuleKt and 27 onward from DispatchSupportModuleManagerKt. Any selector
                // above 28 or below 0 resolves the external service.
                return SupportModuleKt.resolveAppDataCheck();
            case 15:
                return SupportModuleKt.resolveAppContext();
            case 16:
                return SupportModuleKt.resolveLaunchDataReport();
            case 17:
                return SupportModuleKt.resolveCloudInterfacesMergedProvider();
            case 18:
                return SupportModuleKt.resolveDownloadSupportUtil();
            case 19:
                return SupportModuleKt.resolveDlEventReport();
            case 20:
                return SupportModuleKt.resolveReserveConfigHelper();
            case 21:
                return SupportModuleKt.resolveReserveService();
            case 22:
                return SupportModuleKt.resolveSilentDownloadDependency();
            case 23:
                return SupportModuleKt.resolveConfigProvider();
            case 24:
                return SupportModuleKt.resolveDlInstInterface();
            case 25:
                return SupportModuleKt.resolveBuildConfigUtil();
            case 26:
                return SupportModuleKt.resolveAppBuildConfig();
            case 27:
                return DispatchSupportModuleManagerKt.resolveDlReportManage();
            case 28:
                return DispatchSupportModuleManagerKt.resolvePowerKitHelper();
            default:
                return DispatchSupportModuleManagerKt.resolveExternalService();
        }
    }

    /**
     * Builds a Lazy around a new supplier for the given selector. Kotlin's default lazy is
     * synchronized, so the source runs at most once even when first read from several threads, and
     * later reads return the stored value. If the source throws, nothing is stored and the next
     * read tries again. For example, lazyModuleStaticSupplier(7) keeps the first tablet check
     * result.
     */
    public static Lazy lazyModuleStaticSupplier(int selectedTab) {
        ModuleStaticSupplier listener = new ModuleStaticSupplier(selectedTab);
        return LazyKt.lazy(listener);
    }
}
