package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class GCWebViewRepository : BaseRepository() {
    
    /**
     * Suspends until the cancel call returns, and hands its nullable result back unchanged.
     */
    suspend fun cancelReserve(
        appInfoBean: AppInfoBean,
        extraParamInfo: ReserveExtraParamInfo
    ): ReserveAppResultResp? {
        val mCategorizeRequest =
            NetRequestFactory.create<IReserve>()
        // Only the package name identifies the app; no other AppInfoBean field is sent.
        return mCategorizeRequest.cancelReserveAppByPckName(
            appInfoBean.packageName,
            extraParamInfo
        )
    }
}
