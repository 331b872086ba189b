/*
 * Adds the kids-mode start-up tips entry to the activity's dialog queue proxy. The entry is added
 * either way, flagged to show only for a minors account with child mode off; nothing happens if
 * the proxy is null.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.AppStartupDialogOrder
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting

/**
 * 功能作用：未开启儿童模式的未成年账号，加入儿童模式启动提示弹窗
 */
internal class AddMinorsModeStartUpTipsDialogAction(
    private val activity: XMainPopWindowProxyAbstractActivity
) {
    fun run() {
        activity.mAppStartUpDialogQueueProxy
            ?.addDialog(
                AppStartupDialogOrder.KIDS_MODE_START_UP_TIPS.isShow(
                    !MinorsModeSetting.getChildMode() && MinorsModeSetting.minorsAccount
                )
            )
    }
}
