/*
 * Builds an assembly imitate preview request from the view model's page scene, the repository's
 * paging values and the cached app info list, then sends it through the IMITATE network client and
 * returns its response.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestType
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.request.AssemblyImitatePreviewReq
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository

internal suspend fun CommonSubViewModel.getAssInfoPageResp(pageId: Int?): GetCMSAssemblyAppResp {
    val res2 = AssemblyImitatePreviewReq()
    res2.scene = pageScene
    res2.pageId = pageId.toString()
    // Start is fixed at 0, while the page number and size come from the repository.
    res2.start = 0
    res2.pageNum = repository.pageNum
    res2.pageSize = repository.pageSize
    res2.appList = GetAppInfoRepository.appInfoList
    val request = NetRequestFactory<IImitate>().create(NetRequestType.IMITATE)
    val hiimitate  = request  as  IImitate
    return hiimitate .previewImitate(res2)
}
