/*
 * Handles a successful page-list response. It reports the request time, then either starts content
 * processing or switches the page to the empty state. Both branches send a main-content query
 * report, but the empty branch sends an error code and message instead of a duration. Content
 * processing runs in a coroutine launched on the view model scope with the IO dispatcher, so
 * invoke returns before GetPageListContentLoader finishes.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.appstartup.report.MainContentQueryDuration
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GetPageListSuccessHandler(
    private val startTime: Long,
    private val model: CommonSubViewModel,
    private val getListDataType: BaseDataViewModel.GetListDataType,
    private val pageId: Int?,
) {
    suspend operator fun invoke(resp: PageAssemblyListResp) {
        val duration = System.currentTimeMillis() - startTime
        GCReportManager.reportSearchApiTaskTime(101160, duration)
        XTechEventReportManager.reportSearchApiTaskTime(101160, duration)
        val dataSourceType = AppStartupEnum.LoadType.NETWORK.type.toString()
        // Captured before the launch, so the loader's reported duration also counts any wait
        // before the IO coroutine starts.
        val contentLoadStartTime = System.currentTimeMillis()
        val assList = resp.assList
        // Content is processed when the list has items, or when it is null or empty but
        // shouldShowEmptyState returns false for this list type. Only a null or empty list with
        // that check true reaches the empty branch below.
        if (!assList.isNullOrEmpty() || !model.shouldShowEmptyState(getListDataType)) {
            val item = MainContentQueryDuration().apply {
                this.duration = duration
                this.dataSourceType = dataSourceType
            }
            AppStartupRepository.get().reportMainContentQuery(item)
            model.viewModelScope.launch(Dispatchers.IO) {
                GetPageListContentLoader(
                    model = model,
                    resp = resp,
                    pageId = pageId,
                    contentLoadStartTime = contentLoadStartTime
                ).invoke()
            }
            return
        }
        // In the empty branch the response is still posted to pageListLiveData, after the EMPTY
        // page state.
        model.pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
        val code = AppStartupEnum.ErrorCode.CODE_DATA_EMPTY
        val message = AppStartupEnum.ErrorMessage.MSG_DATA_EMPTY
        LoadHomePageInfoReportHelper.reportError(code.code, message.message)
        val item2 = MainContentQueryDuration().apply {
            errorCode = code.code
            errorMsg = message.message
            this.dataSourceType = dataSourceType
        }
        AppStartupRepository.get().reportMainContentQuery(item2)
        model.pageListLiveData.postValue(resp)
    }
}
