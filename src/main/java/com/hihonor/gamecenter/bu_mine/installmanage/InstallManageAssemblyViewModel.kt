/*
 * View model for the install management page assembly data. It does no processing of a fetched
 * response and posts it unchanged to the page assembly LiveData, ignoring pageId and actionType.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import android.app.Application
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel

class InstallManageAssemblyViewModel(application: Application) : BaseAssemblyViewModel<InstallManageRepository>(application){
    override suspend fun showAssemblyData(
        resp: PageAssemblyListResp,
        pageId: Int?,
        actionType: Int
    ) {
        getPageAssListLiveData().postValue(resp)
    }
}
