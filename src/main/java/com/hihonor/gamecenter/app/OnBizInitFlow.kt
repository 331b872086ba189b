/*
 * Runs business init after boot. It sends startup reports, initialises the member module when
 * allowed, and requests and installs dynamic shortcuts. It then initialises push, gives push
 * callbacks for login state and user id, and checks whether the push token needs an update.
 * Finally it collects token update exceptions.
 */
package com.hihonor.gamecenter.app

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.member.getHonorMemberProvider
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.shortcut.DynamicShortcutManager
import unnamed.logDebugFlag

/**push意图事件，判断登录态，并判断是否是token失效 */
fun isAccountLoggedIn(): Boolean {

    // True only when the user is logged in but the access token is empty. apply logs this value
    // and returns it unchanged.
    return (GcAccountManager.isUserLogin() && GcAccountManager.getAccessToken().isEmpty())
        .apply {
            logDebugFlag("pushService getAccountLoginState isLoginIn:", this, "GameCenterBizApplication")
        }
}

fun getLoginUserId(): String {
    return GcAccountManager.getUserId()
}

/**
 * 初始化业务，boot，push之后等内容
 *
 */

suspend fun onBizInitFlow() {
    // 启动埋点
    GameCenterBizApplication.customizedReportBootStartUp()
    XTechEventReportManager.reportBootStartUp()
    // A null or empty FLAVOR falls back to "env_prod".
    val flavor = AppBuildConfig.FLAVOR?.takeIf { it.isNotEmpty() } ?: "env_prod"
    // Member init runs only when this returns 0 and the application context is non-null.
    if (ProcessHelper.isPassiveStartUpAndNoActivity() == 0) {
        // 初始化会员
        GameCenterApplication.mApplicationContext?.let { mContext ->
            getHonorMemberProvider()?.memberInit(mContext, flavor)
        }
    }
    DynamicShortcutManager.requestAndInstallShortcuts()
    GCLog.i(
        "START_UP_PROCESS",
        "GameCenterBizApplication onBizInit() boot success pushService.init()"
    )
    // 初始化push
    GameCenterBizApplication.pushService.init()
    // 给push提供登录态与用户id回调
    GameCenterBizApplication.pushService.getAccountLoginIn(::isAccountLoggedIn)
    GameCenterBizApplication.pushService.getAccountUserId(::getLoginUserId)
    GCLog.i("GameCenterBizApplication", "onBizInit start updateToken")
    // 检测token是否需要更新
    GameCenterBizApplication.pushService.updatePushToken()

    // collect suspends until the flow completes, so code placed after this call waits for that.
    GameCenterBizApplication.pushService.pushTokenUpdateFlow.collect(OnBizInitPushTokenCollector)
}
