package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.request.AssemblyImitatePreviewReq
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

open class HomePageComSubViewModel : BaseBuViewModel<BaseAssemblyRepository>() {

    /*组件列表*/
    private val pageAssListLiveData = MutableLiveData<PageAssemblyListResp>()

    /*预览引用场景*/
    private var imitateSceneType: Int = ImitateScene.HOME_PAGE_DETAIL.pageType

    /**
     * 获取组件
     */
    private fun getAssInfoPage(
        listDataType: BaseDataViewModel.GetListDataType, pageId: Int?, pkgName: String
    ) {
        // Load-more never hits the network: it posts a success response (errorCode 0) with no
        // component list, carrying only the list type.
        if (listDataType == BaseDataViewModel.GetListDataType.LOAD_MORE) {
            val res = PageAssemblyListResp().apply {
                errorCode = 0
                getListDataType = listDataType.type
            }
            pageAssListLiveData.postValue(res)
            return
        }
        requestData(
            {
                val req = AssemblyImitatePreviewReq().apply {
                    // Defaults to the home page detail scene.
                    scene = imitateSceneType
                    // A null pageId is sent as the text "null".
                    this.pageId = pageId.toString()
                    start = 0
                    pageNum = mRepository.getLoadPageIndex()
                    pageSize = mRepository.getLoadPageSize()
                    appList = GetAppInfoRepository.getInstalledPackages()
                    this@apply.packageName = pkgName
                }
                val service =
                    NetRequestFactory.create(
                        IImitate::class.java
                    )
                service.getAssemblyListPreviewData(req)
            },
            listDataType = listDataType,
            success = { resp->
                resp.assemblyInfo?.let { assemblyInfo ->
                    val pageResp = PageAssemblyListResp().apply {
                        val type = listDataType
                        errorCode = resp.errorCode
                        errorMessage = resp.errorMessage
                        // The request's list type is copied so observers can tell a refresh from a
                        // load-more.
                        getListDataType = type.type
                    }
                    // The preview holds one component, so it is wrapped in a one-element list for
                    // dealData; a null assemblyInfo skips dealData entirely.
                    pageResp.assList = ArrayList()
                    pageResp.assList?.add(assemblyInfo)
                    dealData(pageResp, pageId)
                }
            }
        )
    }


}
