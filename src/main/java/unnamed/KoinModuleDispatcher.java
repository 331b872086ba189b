/*
 * Two-argument Kotlin function whose type, fixed at construction, selects one of thirty
 * behaviours. Most are Koin definition factories that take a Scope and a ParametersHolder and
 * build a download-module component. Koin calls such a function with the scope and parameters when
 * it needs to create the instance, so one class can back many definitions that differ only in the
 * type passed in. Three cases are not factories: one returns the XmsCoreInstalled object, one
 * handles a banner jump, and one compares two forums by pinyin.
 */
package unnamed;

import com.hihonor.appmarket.download.BaseDownloadModuleKt;
import com.hihonor.appmarket.download.cache.XmsCoreInstalled;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.hihonor.gamecenter.amdownload.core.AppModuleKt;
import com.hihonor.gamecenter.base_net.bean.Banner;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_report.constant.ReportPageCode;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Two-argument function; {@code type} picks the Koin definition or helper it calls.
 */
public final class KoinModuleDispatcher implements Function2 {
    /**
     * Any value outside 0 to 28, including negatives, falls to the power kit helper factory,
     * because the switch has no range check.
     */
    public final int type;

    public KoinModuleDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (type) {
            case 0:
                // In every factory case, first must be a Koin Scope and second a ParametersHolder,
                // or the cast throws ClassCastException.
                return BaseDownloadModuleKt.createApkInstallHelper((Scope) first, (ParametersHolder) second);
            case 1:
                // Ignores both arguments and returns the same object on every call.
                return XmsCoreInstalled.INSTANCE;
            case 2:
                // Casts the pair to a Banner and a report page code instead of a Koin scope, so
                // this case is valid only where the caller supplies those types.
                return CommunityStrategyGuideActivity.handleBannerJump((Banner) first, (ReportPageCode) second);
            case 3:
                // Returns a boxed Int that is negative, zero or positive as the first forum's
                // pinyin sorts before, equal to or after the second's; Kotlin's compareValues
                // places a null pinyin before any non-null one. For example, "an" against "bei"
                // gives a negative result.
                return ComparisonsKt.compareValues(((Forum) first).getPinyin(), ((Forum) second).getPinyin());
            case 4:
                return AppModuleKt.createDlInstInterface((Scope) first, (ParametersHolder) second);
            case 5:
                return AppModuleKt.createDlTaskWorkerConf((Scope) first, (ParametersHolder) second);
            case 6:
                return AppModuleKt.createAppBuildConfigUtil((Scope) first, (ParametersHolder) second);
            case 7:
                return AppModuleKt.createDataHolderCallback((Scope) first, (ParametersHolder) second);
            case 8:
                return AppModuleKt.createDownloadSupportUtil((Scope) first, (ParametersHolder) second);
            case 9:
                return AppModuleKt.createGrsCommonProvider((Scope) first, (ParametersHolder) second);
            case 10:
                return AppModuleKt.createCountryUtil((Scope) first, (ParametersHolder) second);
            case 11:
                return AppModuleKt.createDlEventReport((Scope) first, (ParametersHolder) second);
            case 12:
                return AppModuleKt.createConfigProvider((Scope) first, (ParametersHolder) second);
            case 13:
                return AppModuleKt.createBizDownloadEventCallback((Scope) first, (ParametersHolder) second);
            case 14:
                return AppModuleKt.createHiAppBuildConfigUtil((Scope) first, (ParametersHolder) second);
            case 15:
                return AppModuleKt.createDlInstAssist((Scope) first, (ParametersHolder) second);
            case 16:
                return AppModuleKt.createLaunchDataReport((Scope) first, (ParametersHolder) second);
            case 17:
                return AppModuleKt.createAppDownloadUtil((Scope) first, (ParametersHolder) second);
            case 18:
                return AppModuleKt.createTrafficDownload((Scope) first, (ParametersHolder) second);
            case 19:
                return AppModuleKt.createNotificationManager((Scope) first, (ParametersHolder) second);
            case 20:
                return AppModuleKt.createDlInstallSuccessCallback((Scope) first, (ParametersHolder) second);
            case 21:
                return AppModuleKt.createAppModeProvider((Scope) first, (ParametersHolder) second);
            case 22:
                return AppModuleKt.createNetworkReport((Scope) first, (ParametersHolder) second);
            case 23:
                return AppModuleKt.createAbTestProvider((Scope) first, (ParametersHolder) second);
            case 24:
                return AppModuleKt.createInstalledQuery((Scope) first, (ParametersHolder) second);
            case 25:
                return AppModuleKt.createOverseaUtil((Scope) first, (ParametersHolder) second);
            case 26:
                return AppModuleKt.createInstallResultProvider((Scope) first, (ParametersHolder) second);
            case 27:
                return AppModuleKt.createDownloadEventBuilderUtil((Scope) first, (ParametersHolder) second);
            case 28:
                return AppModuleKt.createDlInstallCallbackManager((Scope) first, (ParametersHolder) second);
            default:
                return AppModuleKt.createPowerKitHelper((Scope) first, (ParametersHolder) second);
        }
    }
}
