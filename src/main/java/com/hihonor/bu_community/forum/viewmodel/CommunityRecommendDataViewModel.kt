/*
 * Loads the community recommend feed and sends that tab's report events. getRecommendPost runs the
 * repository call through the base requestData. It then either publishes the response to
 * recommendPostBeanList or switches the page to EMPTY. Two exposure lists record what was already
 * exposed, one for the older reporter and one for the newer reporter. reportPostExposure hands
 * each reporter its own list, and clearExposureMap empties both together.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.forum.repository.CommunityRecommendRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class CommunityRecommendDataViewModel constructor(application: Application) :
    BaseDataViewModel<CommunityRecommendRepository>(application) {
    val recommendPostBeanList = MutableLiveData<PostListResp>()

    private val alreadyReports = ArrayList<String>()
    fun getRecommendPost(getListDataType: BaseDataViewModel.GetListDataType) {
        // The !! makes a null repository result throw inside the block, so a null never reaches
        // dealData.
        requestData(
            { mRepository.getRecommendPost()!! },
            getListDataType = getListDataType,
            dealData = {
                if (!it.topics.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
                    recommendPostBeanList.value = it
                } else {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
            }
        )
    }

    /**
     * This is alreadyReports itself, passed to the older exposure reporter.
     * clearExposureMap empties the list behind it.
     */
    val alreadyReportList: MutableList<String>
        get() {
            return alreadyReports
        }
    /**
     * Both lists are cleared together, so the older and the newer reporter restart from the same
     * point.
     */
    fun clearExposureMap() {
        alreadyReports.clear()
        alreadyReportsNew.clear()
    }

    /**
     * 推荐tab卡片曝光
     */
    fun reportPostExposure(recyclerView: RecyclerView, data: List<PostBean>) {
        // The visible range is computed once and given to both reporters, so both work from the
        // same cards.
        val rangeBean = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        val reportBean =
            CommReportBean("8810213602", ReportArgsHelper.first_page_code).apply {
                current_page_code = ReportPageCode.CommunityRecommend.code
            }
        CommReportManager.reportPostCardExposure(
            rangeBean, data, reportBean,
            alreadyReportList
        )
        // The newer reporter builds one string from the range and its own list. A null or empty
        // result sends nothing.
        XCommReportManager.getPostExposureStr(rangeBean, data, alreadyReportListNew)
            ?.takeIf { it.isNotEmpty() }?.let {
                XCommReportManager.reportRecommendPostExposure(it)
            }
    }

    /**
     * Although it is declared below the methods, it is initialised with the instance before any of
     * them can run. alreadyReportListNew is the same list object, so clearing this list empties
     * what the reporter receives.
     */
    private val alreadyReportsNew = ArrayList<String>()
    val alreadyReportListNew: MutableList<String> = alreadyReportsNew

    /**
     * A refresh goes to both reporters: the older one gets the recommend page codes and the newer
     * one gets actionId 1.
     */
    fun reportRefresh() {
        CommReportManager.report(
            CommReportBean(
                "8810210031",
                ReportArgsHelper.first_page_code
            ).apply {
                current_page_code = ReportPageCode.CommunityRecommend.code
            }
        )
        XCommReportManager.report(CommReportBean("881000000015").apply {
            actionId = 1
        })
    }

    /**
     * 发帖
     */
    fun reportSendPostClick() {
        // The post-button click goes to both reporters. ass_id "F37" is set only on the older
        // reporter's bean.
        CommReportManager.report(
            CommReportBean("8810213703", ReportArgsHelper.first_page_code).apply {
                current_page_code = ReportPageCode.CommunityRecommend.code
                ass_id = "F37"
            }
        )
        XCommReportManager.reportRecommendSandClick()
    }
}
