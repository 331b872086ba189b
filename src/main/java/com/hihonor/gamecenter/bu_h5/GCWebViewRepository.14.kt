package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class GCWebViewRepository : BaseRepository() {

    /**
     * Calls getService for IVip on each call; must run in a coroutine.
     */
    suspend fun vipParticipateStatus() = NetRequestFactory.getService(IVip::class.java).vipParticipateStatus()
}
