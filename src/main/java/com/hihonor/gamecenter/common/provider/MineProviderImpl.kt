/*
 * Implements the mine module's provider by saving the notification switch through SettingProvider
 * and forwarding pending updates to AppUpdateNotifyHelper.
 */
package com.hihonor.gamecenter.common.provider

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_mine.listener.IMineProvider
import com.hihonor.gamecenter.module.mine.AppUpdateNotifyHelper

class MineProviderImpl:IMineProvider {
    override fun setIsReceiveNotification(
        context: Context,
        receive_notification: Boolean
    ) {
        SettingProvider.setIsReceiveNotification(context, receive_notification)
        GCLog.i("settingActiveNotificationSwitch MineProviderImpl = $receive_notification")
        if (!receive_notification) {
            //关闭接收通知再次展示的缓存时间
            SettingProvider.resetReceiveNotificationCacheTime()
        }
    }

    override fun updateNotificationBar(waitUpdateList: List<AssemblyInfoBean>?) {
        // toList copies the list, so later changes to the caller's list do not reach the
        // notification helper; a null list shows nothing.
        waitUpdateList?.toList()?.let {
            AppUpdateNotifyHelper.newUpdateNotificationBar(it)
        }
    }

    override fun init() {

    }
}
