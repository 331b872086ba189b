package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class GCWebViewRepository : BaseRepository() {

    /**
     * Only appInfoBean's package name is sent, so the reservation is keyed by package;
     * extraParamInfo is passed straight through.
     */
    suspend fun reserve(appInfoBean: AppInfoBean, extraParamInfo: ReserveExtraParamInfo): ReserveAppResultResp {
        return NetRequestFactory.getReqImpl<IReserve>()
            .reserveAppByPckName(appInfoBean.packageName, extraParamInfo)
    }
}
