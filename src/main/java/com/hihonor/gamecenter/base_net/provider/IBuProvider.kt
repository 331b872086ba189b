/*
 * Router service contract that takes foreground updates and supplies a launch type string for
 * reporting.
 */
package com.hihonor.gamecenter.base_net.provider

import com.dalrarix.router.interfaces.IService

interface IBuProvider : IService {
    override fun init()

    fun isForeground(foreground: Boolean)

    fun getReportLaunchType(): String
}
