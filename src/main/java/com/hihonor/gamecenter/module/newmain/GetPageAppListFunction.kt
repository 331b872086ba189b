/*
 * Fetches a classification page's app list from the network, first filling the request with the
 * installed packages, then choosing the endpoint by the boot country code.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import com.hihonor.gamecenter.base_net.request.ClassificationAppListReq
import com.hihonor.gamecenter.base_net.response.ClassificationAppListResp
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper

/**
 * The request object is kept for the instance's life, and each invoke overwrites its appList in
 * place.
 */
class GetPageAppListFunction(private val req: ClassificationAppListReq) {

    suspend operator fun invoke(param: NetCacheParam): ClassificationAppListResp? {
        // This is set before branching, so both endpoints receive the installed packages.
        req.appList = GetAppInfoRepository.getInstalledPackages()
        // China country codes are served by the V2 classification endpoint
        return if(AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)){
            NetRequestFactory.create<ICategorizeV2>().getClassificationAppMoreListV2(req)
        }else{
            // Any country code not recognised as China falls through to the original endpoint.
            NetRequestFactory.create<ICategorize>().getClassificationAppMoreList(req)
        }
    }
}
