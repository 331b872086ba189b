package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.ReserveResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class GCWebViewRepository : BaseRepository() {

    /**
     * Both lists go to IWelfare unchanged, including a null h5InfoList; callers must handle a null
     * response.
     */
    suspend fun getReserveStatusByPkgList(
        pkgList: List<String>, h5InfoList: List<H5AppInfoBean>?
    ): ReserveResp? {
        return NetRequestFactory.createRetrofitService<IWelfare>().getReserveStatusByPkgList(
            pkgList, h5InfoList
        )
    }

}
