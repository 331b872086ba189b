/*
 * Loads hot or latest post lists through the repository into LiveData, and sends visit, click,
 * stay-time and post exposure reports. The public getPosts picks a sort and forum type pair and
 * passes it to requestData, whose result is handled on the main thread as either an EMPTY page
 * state or a new mHotPosts value. Callers set the previous* fields before reporting, because
 * getCommReportBean copies them into each report bean. The two already-reported lists persist
 * across exposure calls until clearData empties them.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.fragment.HotPostFragment.PostType
import com.hihonor.bu_community.forum.repository.HotPostRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.ext.runInMainThread
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class HotPostDataViewModel(application: Application) :
    BaseDataViewModel<HotPostRepository>(application) {

    /**
     * Also receives empty results from loads that are not a pull or page refresh, so observers
     * must handle an empty topics list.
     */
    val mHotPosts = MutableLiveData<PostListResp>()

    /**
     * Passed to CommReportManager on every exposure call.
     */
    private val alreadyReportList: MutableList<String> = mutableListOf() // 已经上报过的
    /**
     * Kept separate from alreadyReportList because it is passed to XCommReportManager instead.
     */
    private val alreadyReportListNew: MutableList<String> = mutableListOf() // 已经上报过的
    var previousPageCode = ""
    var previousAssCode = ""
    var previousAssId = ""
    /**
     * Used only if it parses as an Int. An empty or non-numeric value leaves from_page_id unset.
     */
    var previousPageId = ""

    fun getPosts(
        postType: PostType,
        getListDataType: GetListDataType,
    ) {
        when (postType) {
            PostType.HOT -> {
                getPosts(SORT_METHOD_HOT, FORUMA_TYPE_HOT, getListDataType)
            }

            PostType.LATEST -> {
                getPosts(SORT_METHOD_LAEST, FORUMA_TYPE_LAEST, getListDataType)
            }
        }
    }

    private fun getPosts(
        sortType: String, forumType: String,
        getListDataType: GetListDataType
    ) {
        requestData(
            block = {
                mRepository.getPosts(sortType,forumType)
            },
            getListDataType = getListDataType,
            dealData = { data ->
                runInMainThread {
                    // For example, empty topics on a pull refresh give EMPTY and leave mHotPosts
                    // as it was. Empty topics on a load-more are still posted to mHotPosts.
                    if (data.topics.isNullOrEmpty() && isPullOrPageRefresh(getListDataType)) {
                        pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                    } else {
                        mHotPosts.value = data
                    }
                }
            }
        )
    }

    /**
     * After this, exposure reporting starts with empty lists again.
     */
    fun clearData() {
        alreadyReportList.clear() // 上报过的
        alreadyReportListNew.clear() // 上报过的
    }

    fun getCommReportBean(
        eventId: String
    ): CommReportBean {
        val reportBean = CommReportBean(
            eventId,
            previousPageCode,
            previousAssCode,
            ReportPageCode.PopularPost.code
        )
        // runCatching absorbs the parse failure. "12" sets from_page_id to 12, while "" keeps the
        // bean's default.
        runCatching {
            reportBean.from_page_id = previousPageId.toInt()
        }
        return reportBean
    }

    fun reportClick() {
        getCommReportBean("8810029001003").also {
            it.ass_id = "F01"
        }.apply {
            CommReportManager.report(this)
        }
    }

    fun reportPostExposure(
        recyclerViewContent: RecyclerView?,
        data: List<PostBean>
    ) {
        // With no RecyclerView, nothing is reported on either channel.
        if (recyclerViewContent == null){
            return
        }
        val visibleDatas = RecyclerViewHelper.getVisibleItem(recyclerViewContent, false)
        val reportBean  = getCommReportBean("8810293602").apply {
            from_ass_id = "F33"//来源板块
        }
        GCLog.d("", "message~:eventId: 8810  -> " +
                " previousPageCode = $previousPageCode" +
                "  previousAssCode = $previousAssCode" +
                "   first_page_code = ${reportBean.first_page_code}" +
                "   from_page_id = ${reportBean.from_page_id}")
        CommReportManager.reportPostCardExposure(
            visibleDatas,
            data,
            reportBean,
            alreadyReportList
        )
        // The second channel reports only when the returned string is non-empty, and it is tagged
        // with previousAssId instead of the bean fields.
        XCommReportManager.getPostExposureStr(visibleDatas, data,alreadyReportListNew).apply {
            if (!this.isNullOrEmpty()) {
                XCommReportManager.reportHotPostExposure(previousAssId, this)
            }
        }
    }

    /**
     * 页面停留时长
     */
    fun reportTime(
        duration: Long, firstPageType: String, firstPageId: String,
        currentPageType: String, currentPageId: String, fromPageType: String, fromPageId: String,
    ) {
        // Stay time goes out twice: once here in the common bean, and once below with the caller's
        // page fields.
        getCommReportBean("8810290045").also {
            it.time = duration
        }.apply {
            CommReportManager.report(this)
        }

        XTimeReportManager.reportPageStayTime(
            duration, firstPageType, firstPageId,
            currentPageType, currentPageId, fromPageType, fromPageId
        )
    }
    fun reportVisit(){
        // A visit sends two events: a plain bean, and a second one tagged with the current block.
        CommReportManager.report(getCommReportBean("8810290001"))
        getCommReportBean("8810029001002").apply {
            ass_id = "F01"//当前板块
        }.apply {
            CommReportManager.report(this)
        }
    }
    companion object {
        /**
         * Each post type uses a matched pair: HOT with SORT_METHOD_HOT and FORUMA_TYPE_HOT, LATEST
         * with the two LAEST constants.
         */
        const val SORT_METHOD_HOT = "8"
        const val SORT_METHOD_LAEST = "2"
        const val FORUMA_TYPE_HOT = "5"
        const val FORUMA_TYPE_LAEST = "0"

    }
}
