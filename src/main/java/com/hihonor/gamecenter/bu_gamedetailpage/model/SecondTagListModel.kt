/*
 * Builds a second-level tag list request from a label id, label name, start value and page size,
 * attaches the installed package list, and sends it through a network service created for
 * IAppInfo.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.model

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.GetTagListReq
import com.hihonor.gamecenter.base_net.response.GetSecondTagListResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class SecondTagListModel : BaseRepository() {

    suspend fun getSecondTagList(
        labelId: Long, pageCount: Int, labelName: String, start: Int
    ): CommonDataResponse<GetSecondTagListResp>? {
        val req = GetTagListReq()
        req.labelId = labelId
        req.labelName = labelName
        req.start = start
        // The page size is carried in the fixed field.
        req.fixed = pageCount
        // The installed packages are read again on each call, so every request carries the list
        // current at that moment.
        req.appList = GetAppInfoRepository.getInstalledPackages()
        return NetRequestFactory.create<IAppInfo>().getSecondTagList(req)
    }
}
