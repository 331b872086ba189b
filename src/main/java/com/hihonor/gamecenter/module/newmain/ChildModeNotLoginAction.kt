/*
 * Forwards a boot child-mode-without-login event to the activity. A non-null show flag from the
 * event is passed to addChildNotLoginDialog and logged together with the notice-permission check
 * state, while a null result does nothing.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.event.BootChildModeWithNotLoginEvent

/**
 * 功能作用：儿童模式未登录时加入对应弹窗
 */
internal class ChildModeNotLoginAction(
    private val event: BootChildModeWithNotLoginEvent,
    private val activity: XMainPopWindowProxyAbstractActivity,
) {
    fun run() {
        val isShow = event.consumed()
        if (isShow != null) {
            activity.addChildNotLoginDialog(isShow)
            GCLog.i(
                "BaseUIActivity", "BootChildModeWithNotLoginEvent：addChildNotLoginDialog," +
                        "mIsNoticePermissionChecked=${activity.mIsNoticePermissionChecked},isShow=$isShow"
            )
        }
    }

}
