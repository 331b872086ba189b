package com.hihonor.gamecenter.module.newmain

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.appstartup.report.MainContentLoadDuration
import com.hihonor.gamecenter.appstartup.report.MainContentQueryDuration
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.utils.NetworkExceptionHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.AssAppNumSupplementHelper
import com.hihonor.gamecenter.bu_base.uitls.NewGameZoneHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.EncoderFactoryHelper
import unnamed.MiscHelperUtils

open class HomePageComSubViewModel() : BaseBuViewModel<BaseAssemblyRepository>() {

    private var intent: Intent? = null

    private fun dealRequestMainContentError(throwable: Throwable) {
        val errorCode: String
        val errorMessage: String
        // With no network, the fixed not-available code and message win and the throwable is not
        // parsed.
        if (!NetworkHelper.isNetAvailable()) {
            errorCode = AppStartupEnum.ErrorCode.CODE_NETWORK_NOT_AVAILABLE.code
            errorMessage = AppStartupEnum.ErrorMessage.MSG_NETWORK_NOT_AVAILABLE.message
        } else {
            val errorBean = NetworkExceptionHelper.parseThrowable(throwable)
            // An empty parsed code falls back to the content-query-fail code.
            errorCode = errorBean.code.ifEmpty { AppStartupEnum.ErrorCode.CODE_CONTENT_NET_QUERY_FAIL.code }
            errorMessage =
                errorBean.msg ?: throwable.message.toString().ifEmpty { AppStartupEnum.ErrorMessage.MSG_CONTENT_NET_QUERY_FAIL.message }
        }
        MiscHelperUtils.logParts(
            "CommonSubViewModel getPageList() error, dealRequestMainContentError() errorCode is: ",
            errorCode,
            ", errorMessage is: ",
            errorMessage,
            "START_UP_PROCESS"
        )
        LoadHomePageInfoReportHelper.onQueryMainContentFailFromNetwork(errorCode, errorMessage)
        val mainContentQueryDuration = MainContentQueryDuration().apply {
            this.errorCode = errorCode
            this.errorMsg = errorMessage
            // Failures here are always reported as network-sourced queries.
            dataSourceType = AppStartupEnum.LoadType.NETWORK.type.toString()
        }
        AppStartupRepository.getInstance().sendMainContentQueryDuration(mainContentQueryDuration)
    }

    private fun emitPageAssListCacheData(
        contentData: PageAssemblyListResp,
        dataType: BaseDataViewModel.GetListDataType,
        pageId: Int?,
    ) {
        LoadHomePageInfoReportHelper.onFinishQueryMainContentFromCache()
        val start = System.currentTimeMillis()
        subFragmentLoadStartTime = start
        pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
        contentData.getListDataType = dataType.type
        loadListDataSuccess(dataType)
        // The cache flag is set before the object is posted, so observers see it as cached data.
        contentData.cache = true
        GCLog.i("START_UP_PROCESS", "$TAG emitPageAssListCacheData() load PageAssListCache content finish.")

        // Cache processing runs on Dispatchers.Default, so the result is delivered with postValue
        // rather than a main-thread set; both branches do the same work.
        if (this.intent != null) {
            viewModelScope.launch(Dispatchers.Default) {
                dealCacheData(contentData, pageId)
                pageAssListLiveData.postValue(contentData)
            }
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                this@HomePageComSubViewModel.dealCacheData(contentData, pageId)
                this@HomePageComSubViewModel.pageAssListLiveData.postValue(contentData)
            }
        }
        // launch returns at once, so this duration covers only the synchronous steps above and
        // excludes dealCacheData; the end time is also stored in subFragmentLoadEndTime.
        val mainContentLoadDuration = MainContentLoadDuration().apply {
            this.duration = System.currentTimeMillis().also {
                subFragmentLoadEndTime = it
            } - start
        }
        AppStartupRepository.getInstance().sendMainContentLoadDuration(mainContentLoadDuration)
    }

    /**
     * Null yields false; true only for unlimited-loop pictures or the listed horizontal-scroll
     * zone types.
     */
    private fun filterInstalledItem(assemblyInfoBean: AssemblyInfoBean?): Boolean {
        if (assemblyInfoBean == null) {
            return false
        }
        val itemViewType = EncoderFactoryHelper.getItemViewType(assemblyInfoBean, AssemblyItemTypes, assemblyInfoBean.type)
        if (PictureInfoHelper.isNoLimitLoop(itemViewType, assemblyInfoBean.autoPlay)
            || NewGameZoneHelper.isNewGameZoneHorizontal(itemViewType)
            || AssAppNumSupplementHelper.isSimpleHorizontalScroll(itemViewType, assemblyInfoBean.defaultAss)
            || AssAppNumSupplementHelper.isNewGameZoneHorizontalScroll(itemViewType, assemblyInfoBean.defaultAss)
        ) {
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "HomePageComSubViewModel"
    }
}
