package com.hihonor.appmarket.utils.notification

/**
 * 通知管理服务
 *
 */
interface INotificationManager {

    /**
     * 判断通知在系统是是否开启。
     *
     * @return true 开启;false 未开启
     */
    fun areNotificationsEnabled(): Boolean

    /**
     * 取消通知
     *
     * @param notifyId 通知ID
     */
    fun cancel(notifyId: Int)

    /**
     * 取消所有通知
     */
    fun cancelAll()

    /**
     * 判断通知在系统是是否开启。
     *
     * @return true 开启 false 关闭
     */
    fun isNotificationSwitchStatus(): Boolean
}
