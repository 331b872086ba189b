/*
 * Loads the news channel's post feed into newsPostBeanList and reports exposure, clicks, stay time
 * and visits for the Information page. Most events go through CommReportManager, and several also
 * go through XCommReportManager or XTimeReportManager. Exposure reporting keeps two lists of
 * already reported entries, one for each manager. These lists stay alive between scroll callbacks
 * until clearExposureMap empties both. Feed loading goes through the inherited requestData, which
 * receives the list-data type along with error and result handlers.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.forum.repository.CommunityNewsRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.HomePostResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * 资讯频道viewModel
 * @ClassName CommunityNewsDataViewModel
 */
class CommunityNewsDataViewModel(application: Application) :
    BaseDataViewModel<CommunityNewsRepository>(application) {

    val newsPostBeanList = MutableLiveData<HomePostResp?>()
    /**
     * Holds the time in milliseconds when getNewsPost last started a pull or page refresh. It
     * stays 0 until one happens.
     */
    var lastAutoRefreshTime = 0L

    /**
     * Passed to CommReportManager on every exposure pass, so its contents carry over from one
     * scroll to the next.
     */
    val alreadyReportList = mutableListOf<String>()
    /**
     * Empties both exposure lists together, so neither manager keeps entries from before the call.
     */
    fun clearExposureMap(){
        alreadyReportList.clear()
        alreadyReportListNew.clear()
    }

    fun getNewsPost(getListDataType: GetListDataType, isAutoRefresh: Boolean = false) {
        // Only pull or page refreshes stamp lastAutoRefreshTime; every other list-data type leaves
        // it unchanged.
        if (isPullOrPageRefresh(getListDataType)) {
            lastAutoRefreshTime = System.currentTimeMillis()
        }
        requestData(
            block = { mRepository.getNewsPost() },
            getListDataType = getListDataType,
            requestError = { e ->
                if (isAutoRefresh) {
                    GCReportManager.reportDataAutoRefresh(
                        type = ReportClickType.REFRESH_TYPE_BACKEND.code,
                        err_code = e.errCode,
                        err_msg = e.errMsg
                    )
                }
                false
            },
            dealData = {
                if (it.indexTopicInfos.isNullOrEmpty() && isPullOrPageRefresh(getListDataType)) {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    newsPostBeanList.postValue(it)
                    // A successful auto refresh is reported with err_code 0. When the page is
                    // marked EMPTY, no success report is sent.
                    if (isAutoRefresh) {
                        GCReportManager.reportDataAutoRefresh(
                            type = ReportClickType.REFRESH_TYPE_BACKEND.code,
                            err_code = 0,
                        )
                    }
                }
            }
        )
    }

    fun reportPostExposure(
        recyclerView: RecyclerView,
        data: List<PostBean>
    ) {
        // The visible positions are computed once and used for both report paths, so both managers
        // get the same set of cards.
        val indeces = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        val bean = CommReportBean(
            "8810193602",
            ReportArgsHelper.first_page_code
        ).apply {
            current_page_code = ReportPageCode.Information.code
        }
        CommReportManager.reportPostCardExposure(
            positions = indeces,
            data = data,
            bean = bean,
            alreadyReportList = alreadyReportList
        )

        // XCommReportManager builds an exposure string from the visible positions and
        // alreadyReportListNew. If the string comes back null or empty, no report is sent.
        val exposureStr = XCommReportManager.getPostExposureStr(indeces, data, alreadyReportListNew)
        if (exposureStr.isNullOrEmpty()) return
        XCommReportManager.reportNewsPostExposure(exposureStr)
    }

    fun reportSendPostClick() {
        // The send-post click goes to both managers. First comes a bean for the Information page
        // tagged with ass_id F37, then XCommReportManager's own click event.
        val bean = CommReportBean(
            "8810193703",
            ReportArgsHelper.first_page_code
        ).apply {
            current_page_code = ReportPageCode.Information.code
        }.apply {
            ass_id = "F37"
        }
        CommReportManager.report(bean)
        XCommReportManager.reportNewsSandClick()
    }

    fun reportTime(
        duration: Long,
        firstPageType: String,
        firstPageId: String,
        currentPageType: String,
        currentPageId: String,
        fromPageType: String,
        fromPageId: String
    ) {
        // CommReportManager gets only the duration and the Information page code.
        // XTimeReportManager gets the duration plus the first, current and source page type and
        // id, as passed in.
        CommReportManager.report(
            CommReportBean(
                "8810190045",
                ReportPageCode.Information.code,
                duration
            )
        )
        XTimeReportManager.reportPageStayTime(
            duration,
            firstPageType,
            firstPageId,
            currentPageType,
            currentPageId,
            fromPageType,
            fromPageId
        )
    }

    fun reportVisit(reportFragmentParamBean: ReportPageParamBean? = null) {
        //上报页面进入日志
        val bean =
            CommReportBean(
                "8810190001",
                ReportArgsHelper.first_page_code
            ).apply {
                // Each field takes its value from reportFragmentParamBean when present. Otherwise
                // it falls back to ReportArgsHelper, or to the Information page code for
                // current_page_code. With a null bean, all four come from the fallbacks.
                first_page_code = reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
                first_page_id = reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
                current_page_id = reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
                current_page_code = reportFragmentParamBean?.current_page_code ?:ReportPageCode.Information.code
            }
        CommReportManager.report(bean)
    }
    /**
     * Exposure record for XCommReportManager, kept separate from alreadyReportList but cleared
     * along with it in clearExposureMap.
     */
    val alreadyReportListNew = mutableListOf<String>()
}
