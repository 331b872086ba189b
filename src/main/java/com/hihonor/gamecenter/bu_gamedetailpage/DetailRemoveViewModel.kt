/*
 * View model for a detail list built from page assembly data. It forwards each assembly response
 * untouched to pageAssListLiveData, and it can build a bare header item that the list places above
 * its content.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.app.Application

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel

class DetailRemoveViewModel(application: Application) :
    BaseAssemblyViewModel<BaseAssemblyRepository>(application) {
    var firstPageId = 0

    var currentPageId = 0

    val dataCompleteList = ArrayList<AssemblyInfoBean>()

    /**
     *添加遮罩区域
     */
    fun addRemoveHeader(): AssemblyInfoBean {
        val headerBean = AssemblyInfoBean()
        // The header bean is identified only by view type 103 and carries no content, so the
        // adapter must map that type to the mask view.
        headerBean.itemViewType = 103
        return headerBean
    }

    override suspend fun showAssemblyData(
        response: PageAssemblyListResp, pageId: Int?, actionType: Int
    ) {
        // postValue allows this call from a background coroutine; if several values are posted
        // before the main thread runs, only the last one is delivered.
        pageAssListLiveData.postValue(response)
    }
}
