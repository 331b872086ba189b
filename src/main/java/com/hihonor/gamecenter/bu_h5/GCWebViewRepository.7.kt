package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class GCWebViewRepository : BaseRepository() {

    /**
     * Looks up the IPush service on every call; nothing is caught, so exceptions reach the caller.
     */
    suspend fun getSettingSwitchList(): SettingSwitchResp =
        NetRequestFactory.getService(IPush::class).getSettingSwitchList()
}
