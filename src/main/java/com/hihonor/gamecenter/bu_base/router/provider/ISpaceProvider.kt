/*
 * Declares a router service that returns play-duration records and has an empty default init.
 */
package com.hihonor.gamecenter.bu_base.router.provider

import com.hihonor.gamecenter.base_net.data.PlayingDurationBean
import com.dalrarix.router.interfaces.IService

interface ISpaceProvider : IService {
    override fun init() {}
    fun getPlayTime(): List<PlayingDurationBean>
}
