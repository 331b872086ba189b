/*
 * Loads every forum category for the circle page, drops forums with no image and publishes the
 * result, or sets an empty or failed page state. getCircleForumData wraps one repository call in
 * the base class's list-loading callbacks, and dealData passes non-null data to allForumResp.
 * reportVisit sends a visit report built from the previous page fields.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.forum.repository.CommunityCircleRepository
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommunityCircleDataViewModel(application: Application) :
    BaseDataViewModel<CommunityCircleRepository>(application) {

    val allForumResp = MutableLiveData<AllForumResp>()

    var allTabId = ""
    var forumId = ""
    var forumBean: Forum? = null

    // page params
    var previousPageCode: String = ""
    var previousAssId: String = ""

    /**
     * 处理获取的数据
     */
    private fun dealData(data: AllForumResp?) {
        if (data != null) {
            allForumResp.value = data
        }
    }

    /**
     * 获取圈子数据
     */
    fun getCircleForumData(getListDataType: GetListDataType) {
        loadListDataBefore(getListDataType)

        viewModelScope.launch(exceptionHandler) {
            try {
                // This runs in viewModelScope on the main thread, so the LiveData values below are
                // set directly; any exception thrown here reaches the catch block and marks the
                // load as failed.
                val resp = async { mRepository.getHomeAllForum() }.await()

                // 过滤非法数据
                resp.categoryList?.forEach { category ->
                    category.forumList?.removeAll {
                        it.imageUrl.isNullOrEmpty()
                    }
                }

                // Only the category list is tested. A category whose forums were all removed by
                // the filter above still counts, so the page is not shown as empty.
                if (!resp.categoryList.isNullOrEmpty()) {
                    loadListDataSuccess(getListDataType)
                    dealData(resp)
                } else {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
            } catch (throwable: Throwable) {
                loadListDataFail(getListDataType)
            }
        }
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810720001")
    fun reportCircleGuideVisit(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_ass_id: String?
    ) {

    }

    /**
     * Sends previousPageCode and previousAssId as they stand; both are empty strings until a
     * caller sets them.
     */
    fun reportVisit() {
        reportCircleGuideVisit(
            ReportArgsHelper.first_page_code,
            ReportPageCode.COMM_CIRCLE_GUIDE.code,
            previousPageCode,
            previousAssId
        )
    }
}
