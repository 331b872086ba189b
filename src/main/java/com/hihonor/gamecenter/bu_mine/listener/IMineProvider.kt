/*
 * Declares the routed mine-module service: initialization, switching notification receipt for a
 * context, and refreshing the notification bar from a nullable pending-update list.
 */
package com.hihonor.gamecenter.bu_mine.listener

import android.content.Context
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.dalrarix.router.interfaces.IService

interface IMineProvider : IService {

    override fun init()

    fun setIsReceiveNotification(context: Context, receive_notification: Boolean)

    fun updateNotificationBar(waitUpdateList: List<AssemblyInfoBean>?)
}
