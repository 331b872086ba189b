/*
 * Drives the followers list page: it loads a user's followers, follows or unfollows users from
 * that list, and sends visit and stay-time reports. The caller sets userId, previousPageCode and
 * previousAssCode, which the loading, event and report methods read, so they should be filled
 * before those run. A follow request disables the bean's button first. Both the success path and
 * the error path end in onFollowResult, which re-enables the button, pushes the bean to
 * followStatus and sets a toast.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.FollowersRepository
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.bean.FollowingBean
import com.hihonor.gamecenter.base_net.response.FanListResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.com_eventbus.XEventBus

/**
 * 粉丝列表页ViewModel
 */
class FollowersDataViewModel(application: Application) :
    BaseDataViewModel<FollowersRepository>(application) {
    /**
     * followStatus always receives the same FollowingBean after each follow attempt, whether or
     * not it was updated.
     */
    val followersBeanList = MutableLiveData<FanListResp>()
    val followStatus = MutableLiveData<FollowingBean>()
    /**
     * These stay empty strings unless the caller sets them. Report beans and the follower request
     * then carry those empty values.
     */
    var userId = ""
    var previousPageCode = ""
    var previousAssCode = ""

    /**
     * Only optionType "F" counts as a follow; any other value is treated as an unfollow when the
     * failure toast is chosen.
     */
    fun followUser(targetUserId: String, optionType: String, followBean: FollowingBean) {
        val isFollowOperation = TextUtils.equals("F", optionType)
        // The button is disabled before the request, and onFollowResult turns it back on in both
        // the success and the error path.
        followBean.followBtnEnabled = false
        // On error, a new FollowUserResp carries only the error code and goes through the same
        // onFollowResult as a real response.
        requestData(
            block = { mRepository.followUser(targetUserId, optionType)!! }, requestError = {
                val followUserResp = FollowUserResp()
                followUserResp.errorCode = it.errCode
                onFollowResult(followUserResp, isFollowOperation, followBean)
                true
            }, dealData = {
                if (userId != CommunityUserInfoManager.instance.getUserId()) {
                    // The change event is posted only when this page's userId differs from the
                    // logged-in user. It carries the target, the new status and this ViewModel's
                    // hash code.
                    val changeBean =
                        FollowChangeBean(targetUserId, it.followStatus, this.hashCode())
                    XEventBus.post("user_follow_change", changeBean)
                }
                onFollowResult(it, isFollowOperation, followBean)
            }
        )
    }

    private fun onFollowResult(
        data: FollowUserResp,
        isFollowOperation: Boolean,
        followingBean: FollowingBean
    ) {
        followingBean.followBtnEnabled = true
        //如果关注接口返回失败，则刷新页面关注按钮
        if (!data.isSuccess() || TextUtils.isEmpty(data.followStatus)) {
            if (isFollowOperation) {
                toastResLiveData.value = R.string.my_activity_sections_tip2
            } else {
                toastResLiveData.value = R.string.my_activity_sections_tip
            }
            followStatus.value = followingBean
        } else {
            // This flag is set on every successful follow or unfollow, for other screens to read.
            CommunitySPHelper.isFollowChange = true
            val followStatusInt = data.followStatusInt
            followingBean.isFollow = followStatusInt.toString()
            followStatus.value = followingBean
            // The success toast follows the returned status, not optionType: status 0 or 1 shows
            // unfollow_success, while 2 shows follow_success.
            if (followStatusInt != 0 && followStatusInt != 1) {
                toastResLiveData.value = R.string.follow_success
            } else {
                toastResLiveData.value = R.string.unfollow_success
            }
        }
    }

    /**
     * As on the recommend tab, an empty followers list becomes EMPTY only on a pull or page
     * refresh; otherwise the response is still published.
     */
    fun getFollowers(getListDataType: BaseDataViewModel.GetListDataType) {
        requestData({
            mRepository.getFollowers(userId)!!
        }, getListDataType = getListDataType, dealData = {
            if (!it.followers.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
                followersBeanList.value = it
            } else {
                pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            }
        })
    }

    /**
     * The older reporter gets the duration with the previous page codes and userId as
     * post_owner_id. XTimeReportManager gets the seven page arguments unchanged.
     */
    fun reportTime(
        duration: Long, firstPageType: String, firstPageId: String,
        currentPageType: String, currentPageId: String, fromPageType: String, fromPageId: String
    ) {
        //返回上报
        CommReportManager.report(
            CommReportBean(
                "8810270045",
                previousPageCode, previousAssCode, ReportPageCode.PersonalFans.code
            ).apply {
                post_owner_id = userId
                time = duration
            }
        )
        XTimeReportManager.reportPageStayTime(
            duration, firstPageType, firstPageId,
            currentPageType, currentPageId, fromPageType, fromPageId
        )
    }

    /**
     * The visit report uses the previous page and ass codes set by the caller, with the fans page
     * as the current page.
     */
    fun reportVisit() {
        CommReportManager.report(
            CommReportBean(
                "8810270001",
                previousPageCode,
                previousAssCode,
                ReportPageCode.PersonalFans.code
            )
        )
    }
}
