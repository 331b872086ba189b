/*
 * Keeps the game personalised notification switch and its notification timing fields in step, and
 * sets up minors-mode handling for other switches. setIsReceiveNotification stores the switch
 * through SettingSwitchHelper, caches the effective value in mReceiveNotification and, when
 * turning it on, clears the timing fields so scheduling starts fresh. The reset functions instead
 * push the next time 48 hours ahead. initializeParams should run before mReceiveNotification is
 * read, because it loads that value and registers the minors-mode listener.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.Context

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.SettingDataInBaseNet

object SettingProvider {

    /**
     * Cached effective notice switch; within this object it is refreshed only in initializeParams
     * and setIsReceiveNotification.
     */
    var mReceiveNotification = false
    var mPersonalizedRecommonend = true

    /**
     * The persisted switch takes the requested value, but it is forced to false in child mode
     * or under 14, so mReceiveNotification is read back from the stored switch.
     */
    fun setIsReceiveNotification(context: Context?, receive_notification: Boolean) {
        SettingSwitchHelper.setGamePersonaliseNotice(receive_notification)
        mReceiveNotification = SettingSwitchHelper.isGamePersonaliseNotice()
        GCLog.i("XMainActivity",
            "MineSPHelper.settingActiveNotificationSwitch = ${SettingSwitchHelper.isGamePersonaliseNotice()}")
        if (receive_notification) {
            // 打开开关-清理记录
            clearReceiveNotificationCacheTime()
        }
    }

    /**
     * Zero times and -1 next-times mark both the message and the reserve-following schedules as
     * cleared; SettingSwitchHelper also calls this whenever minors mode forces the notice off.
     */
    fun clearReceiveNotificationCacheTime() {
        GcSPHelper.messageNotifyTime = 0
        GcSPHelper.nextMessageNotifyTime = -1
        GcSPHelper.messageReserveFollowingNotifyTime = 0
        GcSPHelper.nextReserveFollowingMessageNotifyTime = -1
    }

    /**
     * Example: with current = 1,000,000 ms the next time is 1,000,000 + 172,800,000 = 172,801,000;
     * the Int product 172,800,000 fits before it is widened to Long.
     */
    fun resetReceiveNotificationCacheTime() {
        val current = System.currentTimeMillis()
        // 48小时以后重新请求
        val nextMessageNotifyTime = current + 2 * 24 * 60 * 60 * 1000
        GcSPHelper.messageNotifyTime = 2
        GcSPHelper.nextMessageNotifyTime = nextMessageNotifyTime

        // Only the message schedule is pushed out; the reserve-following pair is cleared instead.
        GcSPHelper.messageReserveFollowingNotifyTime = 0
        GcSPHelper.nextReserveFollowingMessageNotifyTime = -1
    }

    /**
     * Times are cleared first, then the switch is turned off; because false is passed,
     * setIsReceiveNotification does not clear them a second time.
     */
    fun clearReceiveNotificationCacheData(context: Context?) {
        clearReceiveNotificationCacheTime()
        setIsReceiveNotification(context, false)
    }

    fun clearAutoUpdateAppCacheTime() {
        GcSPHelper.autoUpdateAppTime = 0
        GcSPHelper.nextAutoUpdateAppTime = -1
    }

    /**
     * Same 172,800,000 ms offset as the message schedule, applied only to the auto-update pair.
     */
    fun resetAutoUpdateAppCacheTime() {
        val current = System.currentTimeMillis()
        // 48小时以后重新请求
        val nextAppUpdateTime = current + 2 * 24 * 60 * 60 * 1000
        GcSPHelper.autoUpdateAppTime = 2
        GcSPHelper.nextAutoUpdateAppTime = nextAppUpdateTime
    }

    fun initializeParams() {
        mReceiveNotification = SettingSwitchHelper.isGamePersonaliseNotice()
        SettingDataInBaseNet.init()
        // The listener overwrites the float and activity dialog switches on each minors-mode
        // change, so a user choice is replaced when the mode closes as well as when it opens.
        SettingDataInBaseNet.onMinorsModeChangeListener { isMinorsModeOpen ->
            // 未成年人模式下关闭悬浮球和活动弹窗
            if (isMinorsModeOpen) {
                GcSPHelper.gcFloatSwitch = false
                GcSPHelper.activityDialogSwitch = false
            } else {
                GcSPHelper.gcFloatSwitch = true
                GcSPHelper.activityDialogSwitch = true
            }
        }
    }

}
