package com.hihonor.gamecenter.base_net.router

import com.dalrarix.router.interfaces.IService

/**
 * 预约网络层接口
 */
interface INetReserveProvider : IService {

    /**
     * Obtain the implementation through getNetReserveProvider, which returns null if lookup fails.
     */
    override fun init()

    fun updateChannelInfo(trackingParameter: String): String
}
