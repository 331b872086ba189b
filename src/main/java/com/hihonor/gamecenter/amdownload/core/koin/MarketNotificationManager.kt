/*
 * Reports notifications as disabled and switched off, and both cancel calls do nothing for any id.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import com.hihonor.appmarket.utils.notification.INotificationManager

object MarketNotificationManager : INotificationManager {
    override fun cancel(notifyId: Int) {
    }

    override fun cancelAll() {
    }

    override fun areNotificationsEnabled(): Boolean = false

    override fun isNotificationSwitchStatus(): Boolean = false

}
