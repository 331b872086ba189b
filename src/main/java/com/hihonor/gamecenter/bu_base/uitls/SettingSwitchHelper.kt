/*
 * Reads and writes several GcSPHelper switches and applies one minors rule: when MinorsModeSetting
 * reports child mode or an age under fourteen, the notice and AI improvement switches are stored
 * as false and read back as false. The notice switch also clears SettingProvider's timing fields
 * in that case, on both set and read, so this object and SettingProvider call into each other. The
 * main notification switch changes only when the value differs, then is forwarded to the push
 * service on a background coroutine.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.push.export.IPushService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SettingSwitchHelper: KoinComponent {
    const val TAG = "SettingSwitchHelper"

    /**
     * Resolved lazily by Koin on first access, which happens inside the coroutine in
     * setNoticeMainSwitch.
     */
    private val pushService: IPushService by inject()

    // 游戏个性化推荐开关
    fun setGamePersonaliseRecommend(isOpen: Boolean) {
        GcSPHelper.intelligentRecommendSwitch = isOpen
    }

    fun isGamePersonaliseRecommend(): Boolean {
        return GcSPHelper.intelligentRecommendSwitch
    }

    // 游戏个性化通知开关，儿童模式或未满14岁时强制关闭
    fun setGamePersonaliseNotice(isOpen: Boolean) {
        // Parameters are read-only, so a local copy carries the forced value.
        var isOpen1 = isOpen
        if (MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            // 强制关闭
            isOpen1 = false
            SettingProvider.clearReceiveNotificationCacheTime()
        }
        GcSPHelper.settingActiveNotificationSwitch = isOpen1
    }

    fun isGamePersonaliseNotice(): Boolean {
        // Reading has a side effect: each read under minors mode clears the timing fields. The
        // stored switch is not touched, so once minors mode ends the read returns whatever was
        // last stored.
        return if (MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            // 强制关闭
            SettingProvider.clearReceiveNotificationCacheTime()
            false
        } else {
            GcSPHelper.settingActiveNotificationSwitch
        }
    }

    /**
     * 通知总开关，变化时同步到推送服务
     */
    fun setNoticeMainSwitch(isOpen: Boolean) {
        GCLog.i(TAG, "PushServiceImpl setNoticeMainSwitch=$isOpen")
        // Returning early skips both the write and the push call, so repeated calls with the same
        // value do not re-run pushService.enable.
        if (GcSPHelper.settingReceiveNotificationSwitch == isOpen) {
            GCLog.i(TAG, "PushServiceImpl setNoticeMainSwitch return")
            return
        }
        GcSPHelper.settingReceiveNotificationSwitch = isOpen
        // The stored switch is already updated when this coroutine starts, so readers see the new
        // value before the push service call finishes.
        appScope.launch(Dispatchers.IO) {
            pushService.enable(isOpen)
        }
    }

    // AI助手改进开关，儿童模式或未满14岁时强制关闭
    fun setAiAssistantImprove(isOpen: Boolean) {
        // Unlike the notice switch, forcing this one off clears no timing fields.
        val isOpen1 = if (MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) false else isOpen
        GcSPHelper.settingAiAssistantImproveSwitch = isOpen1
    }

    fun isAiAssistantImprove(): Boolean {
        return if (MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) false else GcSPHelper.settingAiAssistantImproveSwitch
    }

}
