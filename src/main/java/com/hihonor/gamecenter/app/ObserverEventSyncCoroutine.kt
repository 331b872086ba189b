/*
 * Runs a fixed sequence of start-up initialisation steps in one suspend call. The H5 container
 * init and the customer service SDK are switched to the main dispatcher, and the other steps run
 * in the caller's context. The constructor flag isUdidAgreed gates the advertising info, the safe
 * UDID and risk collection. Several steps run only when
 * ProcessHelper.isPassiveStartUpAndNoActivity() returns 0. The sequence ends by setting up content
 * tags for the build flavor's environment.
 */
package com.hihonor.gamecenter.app

import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.usm.skit.riskinfocollect.RiskInfoCollector
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.base_report.utils.AdvInfo
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.share.factory.ShareChannelFactory
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.bu_mine.utils.ContentTagService
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.common.WhitelistConfigHelper
import com.hihonor.gamecenter.common.provider.ReportProvider
import com.hihonor.gamecenter.module.newmain.MainPageFrameRepository
import com.hihonor.hm.h5.wxmp.WxMiniProgram
import com.hihonor.phoenix.share.ShareProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

    class ObserverEventSyncCoroutine(
        private val isUdidAgreed: Boolean
    ){
        suspend fun invokeSuspend() {
            // The Result returned by the H5 init is not inspected, so a failure there does not
            // stop the later steps.
            withContext(Dispatchers.Main){
                ObserverEventH5InitCoroutine().invokeSuspend()

            }
            WxMiniProgram.getInstance().init(AppContext.appContext, ShareChannelFactory.wxAppId)
            // All four channels, requested by the string keys "0" to "3", are registered in one
            // call.
            ShareProvider.register(
                AppContext.appContext,
                ShareChannelFactory.getChannel("0"),
                ShareChannelFactory.getChannel("1"),
                ShareChannelFactory.getChannel("2"),
                ShareChannelFactory.getChannel("3")
            )
            //开启日志logger打印
            GCLog.setTrackEnabled(true)
            // Only with UDID consent: the advertising info is initialised when AdvInfo.id is null
            // or empty, and the safe UDID is set up.
            if(isUdidAgreed){
              val advert = AdvInfo.id
              if (advert.isNullOrEmpty()) {
                GameCenterBizApplication.initAdvertisementInfo()
              }

            SafeIdHelper.initSafeUdId()
          }
            QuickGameHelper.instance.loadLocalPlayedQuickPackageDurationList()
            if (ProcessHelper.isPassiveStartUpAndNoActivity() == 0) {
                QuickGameHelper.instance.getQuickGameTrialInfo(true)
            }
            // 预约 上传udid
            ReserveHelper.uploadUdidAndroidIdentifier()
            // 配置开屏跳转banner
            SplashAdFloatBallHelper.getSplashBizConfig()
            // Together with the login state, this boolean decides below whether the run block does
            // its work, and both values are logged first.
            val isRefreshMinorsMode = GameCenterBizApplication.initMinorsModeSetting()
            val isUserLogin = GcAccountManager.isUserLogin()
            LogRegistryHelper.logInfoBooleans(
                "observerEvent UniteCountryCodeFinishEvent: isUserLogin=",
                isUserLogin,
                ", isRefreshMinorsMode=",
                isRefreshMinorsMode,
                "START_UP_PROCESS"
            )
            run {
                // 已登录且未刷新未成年人模式时跳过
                if (isUserLogin && !isRefreshMinorsMode) {
                    return@run
                }
                // Reached when the user is logged out or minors mode was refreshed, so a logged-in
                // user with isRefreshMinorsMode true still fetches the main frame.
                MainPageFrameRepository.getMainFrameFromNet(
                    "GameCenterBizApplication UniteCountryCodeFinishEvent()"
                )
                MainProcessStartHelper.initConfig()
                if (ProcessHelper.isPassiveStartUpAndNoActivity() == 0) {
                    // The customer service SDK init is switched to the main dispatcher, as the H5
                    // container init is above.
                    withContext(Dispatchers.Main) {
                        //接入智能客服
                        ObserverEventCustomerServiceCoroutine().invokeSuspend()
                    }
                }
            }
            // 同步未成年人模式
            XEventBus.post("sync_minors_mode", MinorsModeSetting.getMinorsMode())
            // Set on every call, whether or not the run block above returned early.
            GameCenterBizApplication.isFirstGetAccountInfo = false
            // 初始化游戏白名单
            if (ProcessHelper.isPassiveStartUpAndNoActivity() == 0) {
                WhitelistConfigHelper.init()
            }
            HiAnalyticsManager.initConfiguration(AppContext.appContext, ReportProvider())
            if(isUdidAgreed){
              //风控
              RiskInfoCollector.init(GameCenterBizApplication.context)
        }

        // A null or empty FLAVOR falls back to "env_prod", and any other value is kept as it is.
        val env = AppBuildConfig.FLAVOR.let { oldEnv ->
            if (oldEnv.isNullOrEmpty()) {
                "env_prod"
            } else {
                oldEnv
            }
        }
        // Only an exact "env_test" makes isTestTag true, so "env_prod" gives false.
        val isTestTag = "env_test" == env
        ContentTagService.contentTagInit(isTestTag)
        GCLog.d(
            "GameCenterBizApplication",
            "initContentTag ENV = $env"
        )
        ContentTagService.setContentBindId()
        // The flag is reset before the tags are cleared, so the clearing runs only while the flag
        // is still true, and later calls skip this block.
        if (GcSPHelper.isFirstStartApp) {
            GcSPHelper.isFirstStartApp = false
            ContentTagService.clearContentTag()
            GCLog.d("GameCenterBizApplication", "clearContentTag")
        }
    }
}
