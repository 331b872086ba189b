/*
 * Handles a site-switch event whose non-null flag says whether the country changed. The flag is
 * stored first. The country-change dialog is added right away only if the splash is hidden and
 * notice permission was checked; otherwise isDelayAddFirstDialog is set instead. A changed country
 * clears the saved restart deeplink. addMinorsModeStartUpTipsDialog is called last on every
 * handled event.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper

/**
 * 功能作用：站点切换时处理国家变更弹窗及通知权限请求
 */
internal class SwitchSitAction(
    private val event: BootSwitchSitEvent,
    private val activity: XMainPopWindowProxyAbstractActivity,
) {
    fun run() {
        val isChange = event.consumed()
        isChange?.let {
            activity.isNeedShowFirstDialog = it
            GCLog.i(
                "BaseUIActivity",
                "BootSwitchSitEvent：addCountryChangeDialog,mIsNoticePermissionChecked=" + activity.mIsNoticePermissionChecked +
                        ",isChange=$it," + "mIsHideSplash=" + activity.mIsHideSplash
            )
            // Example: splash hidden, permission unchecked, changed true means the dialog is
            // delayed and permission is requested. With changed false it is only delayed.
            if (activity.mIsHideSplash) {
                if (activity.mIsNoticePermissionChecked) {
                    activity.addCountryChangeDialog()
                } else {
                    activity.isDelayAddFirstDialog = true
                    if (it) {
                        GCLog.i("BaseUIActivity", "isChange=true requestNoticePermission()")
                        activity.requestNoticePermission()
                    }
                }
            } else {
                activity.isDelayAddFirstDialog = true
            }
            if (it) {
                GcSPHelper.restartDeeplinkUri = ""
                GCLog.d("BaseUIActivity", "deeplinkUri: clean")
            }
            activity.addMinorsModeStartUpTipsDialog()
        }
    }
}
