/*
 * Backs the author personal page. It loads a user's profile and, unless the load type is DEFAULT,
 * that user's posts and first comment page in parallel, then publishes them through LiveData.
 * Follow and unfollow requests go through requestData, and both the error path and the success
 * path end in onFollowResult, which posts a toast, updates followUserLiveData and sends a report.
 * Most report methods build a new CommReportBean from userId and the previous page fields, so the
 * page should set those before reporting. The two dialog reports instead start from the bean
 * passed to setCommReportBean and send nothing while it is null.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.UserInfoRepository
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.UserCommentListResp
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.MiscHelpers

class UserInfoDataViewModel(application: Application) : BaseDataViewModel<UserInfoRepository>(application) {

    /**
     * Holds the response on success and null when the request failed or returned no followStatus,
     * so observers must read null as a failed follow or unfollow.
     */
    val followUserLiveData = MutableLiveData<FollowUserResp?>()

    val userInfoLiveData = MutableLiveData<CommunityUserInfoResp>()

    val userPostBeanList = MutableLiveData<UserPostListResp>()

    val userCommentList = MutableLiveData<UserCommentListResp>()

    /**
     * 关注状态
     */
    var followStatus: Int = 0

    // 当前页面显示用户ID
    var userId: String = ""

    /**
     * previousPageCode and previousAssCode are copied into every bean built by
     * getCommReportBean(eventId); if the page never sets them, empty strings are sent.
     */
    var previousPageCode: String = ""

    var previousAssCode: String = ""

    var previousAssId: String = ""

    /**
     * Set by the page through setCommReportBean and read only by the dialog reports, which report
     * a clone of it rather than this instance.
     */
    private var commReportBean: CommReportBean? = null

    fun getCommReportBean(): CommReportBean? = commReportBean

    /**
     * Builds a new bean for each event with the AuthorPersonal page code in two places.
     * account_type depends on whether userId is the logged-in user, so userId must already be set.
     */
    fun getCommReportBean(eventId: String): CommReportBean {
        return CommReportBean(
            eventId,
            previousPageCode,
            ReportPageCode.AuthorPersonal.code,
            previousAssCode,
            ReportPageCode.AuthorPersonal.code
        ).apply {
            account_type = if (CommunityUserInfoManager.isUserSelf(userId)) {
                CommReportBean.AccountType.PERSONAL_ACCOUNT.type
            } else {
                CommReportBean.AccountType.OTHER_ACCOUNT.type
            }
            post_owner_id = userId
        }
    }

    /**
     * 关注或者取关操作
     */
    fun followUser(targetUserId: String, isFollow: Boolean) {
        val option = if (isFollow) "F" else "C"
        // A failed request becomes an empty FollowUserResp that carries the error code, so success
        // and failure share onFollowResult.
        requestData(
            {
                mRepository.followUser(targetUserId, option)
            },
            requestError = { e ->
                val resp = FollowUserResp()
                resp.errorCode = e.errCode
                onFollowResult(resp, isFollow)
                true
            },
            dealData = {
                onFollowResult(it, isFollow)
            }
        )
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: String, getListDataType: GetListDataType) {
        // Marks loading for this load type before the coroutine starts, so the page can show its
        // loading state at once.
        loadListDataBefore(getListDataType)
        viewModelScope.launch(Dispatchers.Default) {
            // Any exception from the repository or from await is caught and discarded; then
            // neither loadListDataSuccess nor loadListDataFail runs after loadListDataBefore.
            runCatching {
                val resultInfo = async {
                    mRepository.getUserInfo(userId)
                }
                var resultPost: Deferred<UserPostListResp>? = null
                var resultComment: Deferred<UserCommentListResp>? = null
                // DEFAULT loads only the profile. Other types also fetch posts and comment page
                // "1" at the same time, so the wait is only as long as the slowest of the three
                // calls.
                if (getListDataType != GetListDataType.DEFAULT) {
                    resultPost = async {
                        mRepository.getUserPost(userId)
                    }
                    resultComment = async {
                        mRepository.getUserComment(userId, "1")
                    }
                }
                val userInfoRsp = resultInfo.await()
                // For DEFAULT these deferreds are null, so both results are null and are never
                // posted.
                val userPostRsp = resultPost?.await()
                val userCommentRsp = resultComment?.await()
                withContext(Dispatchers.Main) {
                    // Marks each list response with the load type that produced it, so observers
                    // can tell loads apart.
                    userPostRsp?.getListDataType = getListDataType.type
                    userCommentRsp?.getListDataType = getListDataType.type
                    // Only the profile response decides success or failure; the post and comment
                    // responses are posted without checking their own status.
                    if (userInfoRsp.isSuccess()) {
                        loadListDataSuccess(getListDataType)
                        userInfoLiveData.postValue(userInfoRsp)
                        if (getListDataType != GetListDataType.DEFAULT) {
                            userPostBeanList.postValue(userPostRsp)
                            userCommentList.postValue(userCommentRsp)
                        }
                    } else {
                        loadListDataFail(getListDataType)
                    }
                }
            }
        }
    }

    private fun onFollowResult(
        rsp: FollowUserResp,
        isFollow: Boolean
    ) {
        // Failure means a non-success response or a success with an empty followStatus. The fall
        // result and the toast depend on the action the user tried, not on the response.
        if (!rsp.isSuccess() || TextUtils.isEmpty(rsp.followStatus)) {
            if (isFollow) {
                reportFollowResult(CommReportBean.ButtonResult.POSITIVE_FALL, rsp.errorCode)
                toastResLiveData.postValue(R.string.my_activity_sections_tip2)
            } else {
                reportFollowResult(CommReportBean.ButtonResult.NEGATIVE_FALL, rsp.errorCode)
                toastResLiveData.postValue(R.string.my_activity_sections_tip)
            }
            followUserLiveData.postValue(null)
        } else {
            // Sets the shared isFollowChange flag before the response is published.
            CommunitySPHelper.isFollowChange = true
            followUserLiveData.postValue(rsp)
            // The toast follows the returned status, not isFollow: 0 or 1 counts as unfollowed and
            // any other value as followed, so 2 shows follow_success.
            when (rsp.followStatusInt) {
                0, 1 -> {
                    toastResLiveData.postValue(R.string.unfollow_success)
                    reportFollowResult(
                        CommReportBean.ButtonResult.NEGATIVE_SUCCESS,
                        -1
                    )
                }

                else -> {
                    toastResLiveData.postValue(R.string.follow_success)
                    reportFollowResult(
                        CommReportBean.ButtonResult.POSITIVE_SUCCESS,
                        -1
                    )
                }
            }
        }
    }

    /**
     * stateCode gets the server errorCode on success and the exception errCode on failure, so
     * callers must compare the value with their success code to tell the two apart.
     */
    fun updatePersonalMessage(signature: String, stateCode: MutableLiveData<Int>) {
        requestData(
            {
                mRepository.updatePersonalMessage(signature)
            },
            requestError = { e ->
                MiscHelpers.logErrorWithInt("updatePersonalMessage ,request error : ", e.errCode, ",", e.errMsg, "UserInfoDataViewModel")
                stateCode.postValue(e.errCode)
                true
            },
            dealData = {
                stateCode.postValue(it.errorCode)
            }
        )
    }

    private fun reportFollowResult(result: CommReportBean.ButtonResult, errorCode: Int) {
        val bean = getCommReportBean("8810250033")
        bean.follow_result = result.type
        // Only non-negative codes are recorded; the success paths pass -1, so no error_code is set
        // for them.
        if (errorCode >= 0) {
            bean.error_code = errorCode
        }
        CommReportManager.report(
            bean
        )
    }

    fun reportVisit() {
        CommReportManager.report(getCommReportBean("8810250001"))
    }

    fun reportTime(stayTime: Long) {
        val bean = getCommReportBean("8810250045")
        bean.time = stayTime
        CommReportManager.report(bean)
    }

    fun reportExposure() {
        // The exposure, follow-button and click reports all add ass_id F161 to the common fields.
        val bean = getCommReportBean("8810025161002")
        bean.ass_id = "F161"
        CommReportManager.report(bean)
    }

    fun reportFollow(isFollow: Boolean) {
        val bean = getCommReportBean("8810025161032")
        // isFollow chooses between the POSITIVE and NEGATIVE button types.
        bean.button_type = if (isFollow) CommReportBean.ButtonType.POSITIVE.type else CommReportBean.ButtonType.NEGATIVE.type
        bean.ass_id = "F161"
        CommReportManager.report(bean)
    }

    fun reportClick(clickType: CommReportBean.UserHomeClick) {
        val bean = getCommReportBean("8810025161003")
        bean.click_type = clickType.type
        bean.ass_id = "F161"
        CommReportManager.report(bean)
    }

    fun setCommReportBean(
        reportBean: CommReportBean?
    ) {
        commReportBean = reportBean
    }

    fun reportPersonalMessageDialogExposure() {
        // Nothing is reported when no bean is set. The event id and dialog_type 15 are applied to
        // whatever clone() returns.
        commReportBean?.clone()?.apply {
            eventId = "8810025171002"
            dialog_type = 15
            CommReportManager.report(this)
        }
    }

    fun reportPersonalMessageDialogClick(clickType: Int) {
        // Same as the exposure report, with the caller's click_type added.
        commReportBean?.clone()?.apply {
            eventId = "8810025171003"
            dialog_type = 15
            click_type = clickType
            CommReportManager.report(this)
        }
    }
}
