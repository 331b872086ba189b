/*
 * Loads a user's following list and lets the screen follow or unfollow its entries, publishing
 * results through LiveData, and sends visit and stay-time reports. getFollowing and followUser
 * both go through the base class's requestData. followUser routes both a normal response and a
 * request error into onFollowResult, which re-enables the button, updates the bean and chooses a
 * toast. userId and the previous page and association codes are shared state read by the list
 * request and by both report methods.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.FollowingUserRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.bean.FollowingBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.FollowingListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager

class FollowingUserDataViewModel(application: Application) :
    BaseDataViewModel<FollowingUserRepository>(application) {

    val followingBeanList = MutableLiveData<FollowingListResp>()
    val followStatus = MutableLiveData<FollowingBean>()

    /**
     * Read by getFollowing and stored as post_owner_id in reportTime, so it should be set before
     * either is called.
     */
    var userId: String = ""
    var previousPageCode: String = ""
    var previousAssCode: String = ""
    var previousAssId: String = ""

    fun getFollowing(getListDataType: BaseDataViewModel.GetListDataType) {
        requestData(block = {
            mRepository.getFollowing(userId)
        }, dealData = { response ->
            // An empty list on a refresh shows the empty page
            if (isPullOrPageRefresh(getListDataType)) {
                // Only a pull or page refresh with a null or empty list switches the page to
                // EMPTY; a load-more with an empty list still posts the response below.
                if (response.followings.isNullOrEmpty()) {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                    return@requestData
                }
            }
            followingBeanList.value = response
        }, getListDataType = getListDataType)
    }

    /**
     * @param optionType 操作类型(F:关注)
     */
    fun followUser(targetUserId: String?, optionType: String, followingBean: FollowingBean) {
        if (targetUserId.isNullOrEmpty()) {
            return
        }
        // Only the exact string "F" counts as a follow; any other option type is treated as an
        // unfollow when choosing the failure toast.
        val isFollow = "F" == optionType
        // The button stays disabled while the request runs; onFollowResult re-enables it on both
        // the success and the error path.
        followingBean.followBtnEnabled = false
        requestData(block = {
            mRepository.followUser(targetUserId, optionType)
        }, requestError = { e: RequestErrorException ->
            val errorResponse = FollowUserResp()
            errorResponse.errorCode = e.errCode
            onFollowResult(errorResponse, isFollow, followingBean)
            true
        }, dealData = { response ->
            onFollowResult(response, isFollow, followingBean)
        })

    }

    private fun onFollowResult(
        followUserResp: FollowUserResp, isFollow: Boolean, followingBean: FollowingBean
    ) {
        followingBean.followBtnEnabled = true
        // Success needs both the success flag and a non-empty followStatus string, otherwise the
        // failure branch runs.
        if (followUserResp.isSuccess() && !TextUtils.isEmpty(followUserResp.followStatus)) {
            CommunitySPHelper.isFollowChange = true
            val followStatus = followUserResp.followStatusInt
            followingBean.followStatus = followStatus.toString()
            this.followStatus.value = followingBean
            // The returned status picks the toast: 0 or 1 shows the unfollow message, and any
            // other value, such as 2, shows the follow message.
            if (followStatus == 0 || followStatus == 1) {
                toastResLiveData.value = R.string.unfollow_success
            } else {
                toastResLiveData.value = R.string.follow_success
            }
        } else {
            // Posted even on failure, so observers see the re-enabled button while followStatus
            // keeps its old value.
            this.followStatus.value = followingBean
            if (isFollow) {
                toastResLiveData.value = R.string.my_activity_sections_tip2
            } else {
                toastResLiveData.value = R.string.my_activity_sections_tip
            }
        }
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
        // Builds a report with a fixed event code, the previous page and association codes and the
        // personal-follow page code, then adds the owner id and the duration.
        val bean = CommReportBean(
            "8810330045",
            previousPageCode,
            previousAssCode,
            ReportPageCode.PersonalFollow.code
        )
        bean.post_owner_id = userId
        bean.time = duration
        CommReportManager.report(bean)
        // The same duration is also sent as a page stay-time report with the caller's page chain.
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

    /**
     * Sends a visit event built from the same previous codes as reportTime, but without the owner
     * id or a duration.
     */
    fun reportVisit() {
        CommReportManager.report(
            CommReportBean(
                "8810330001",
                previousPageCode,
                previousAssCode,
                ReportPageCode.PersonalFollow.code
            )
        )
    }
}
