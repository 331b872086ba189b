package unnamed;

import com.hihonor.gamecenter.amdownload.core.AppModuleKt;
import com.hihonor.gamecenter.base_net.bean.Banner;
import com.hihonor.gamecenter.base_report.constant.ReportPageCode;
import com.hihonor.gamecenter.boot.export.BootModuleKt;
import com.hihonor.gamecenter.bu_base.BuBaseModuleKt;
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper;
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper;
import com.hihonor.gamecenter.core_mms.MMSReportBean;
import com.hihonor.gamecenter.core_mms.MMSReportQueueManager;
import com.hihonor.gamecenter.push.export.PushModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ModuleFactoryFunction implements Function2 {
    /**
     * Indexes the branch; values 0 to 16 pick an explicit case and all others fall to the
     * push-service factory.
     */
    public final int selector;

    public ModuleFactoryFunction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.selector) {
            case 0:
                // Koin invokes a definition with the scope it resolves in and any parameters
                // supplied at get time, and both are passed straight to the download module's
                // factory.
                return AppModuleKt.getDlReportManage((Scope) arg1, (ParametersHolder) arg2);
            case 1:
                return AppModuleKt.getAppDataCheck((Scope) arg1, (ParametersHolder) arg2);
            case 2:
                return BootModuleKt.resolveGameAssistantService((Scope) arg1, (ParametersHolder) arg2);
            case 3:
                return BootModuleKt.resolveAmsService((Scope) arg1, (ParametersHolder) arg2);
            case 4:
                return BootModuleKt.resolveCheckLoginStateUseCase((Scope) arg1, (ParametersHolder) arg2);
            case 5:
                return BootModuleKt.resolveAccountInfoUseCase((Scope) arg1, (ParametersHolder) arg2);
            case 6:
                return BootModuleKt.resolveRegisterAccountReceiverUseCase((Scope) arg1, (ParametersHolder) arg2);
            case 7:
                return BootModuleKt.resolveUserLoginUseCase((Scope) arg1, (ParametersHolder) arg2);
            case 8:
                return BootModuleKt.resolveUserLogoutUseCase((Scope) arg1, (ParametersHolder) arg2);
            case 9:
                return BootModuleKt.resolveUserApiService((Scope) arg1, (ParametersHolder) arg2);
            case 10:
                return BootModuleKt.resolveAccountInfoRepository((Scope) arg1, (ParametersHolder) arg2);
            case 11:
                return BootModuleKt.resolveAccountService((Scope) arg1, (ParametersHolder) arg2);
            case 12:
                return BootModuleKt.resolveAccountInfoProvider((Scope) arg1, (ParametersHolder) arg2);
            case 13:
                return BuBaseModuleKt.provideMarketDownloadReport((Scope) arg1, (ParametersHolder) arg2);
            case 14:
                // Here the two arguments are not a Scope and parameters but a pair of Booleans
                // handed to the mall helper.
                return MallAssemblyHelper.onLocalReservationResult((Boolean) arg1, (Boolean) arg2);
            case 15:
                return CommunityAssHelper.onCommunityBannerJump((Banner) arg1, (ReportPageCode) arg2);
            case 16:
                return MMSReportQueueManager.increment((MMSReportBean) arg1, (Integer) arg2);
            default:
                // Selectors above 16 and negative ones both create the push service.
                return PushModuleKt.createPushService((Scope) arg1, (ParametersHolder) arg2);
        }
    }
}
