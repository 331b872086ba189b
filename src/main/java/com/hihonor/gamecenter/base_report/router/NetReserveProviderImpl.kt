/*
 * Lets the networking module remove tracking segments from a channel string by delegating to
 * ChannelInfoCheckUtils; init does nothing.
 */
package com.hihonor.gamecenter.base_report.router

import com.hihonor.gamecenter.base_net.router.INetReserveProvider
import com.hihonor.gamecenter.base_report.utils.ChannelInfoCheckUtils

class NetReserveProviderImpl : INetReserveProvider {
    override fun updateChannelInfo(trackingParameter: String): String {
        return ChannelInfoCheckUtils.updateChannelInfo(trackingParameter)
    }

    override fun init() {
    }
}
