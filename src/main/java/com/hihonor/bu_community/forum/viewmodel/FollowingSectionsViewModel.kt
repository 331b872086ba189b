/*
 * Loads the forums a user follows and lets the screen follow or unfollow one forum, reporting
 * results through LiveData that the UI observes. getFollowing reads userId when the request runs,
 * so the caller sets userId first. followForum disables the forum's button, and both the success
 * and error paths go through onFollowResult, which enables it again and publishes the forum and a
 * toast resource.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.FollowingSectionsRepository
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.ForumListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

/*
 * 我的关注
 * */
class FollowingSectionsViewModel(application: Application) :
    BaseDataViewModel<FollowingSectionsRepository>(application) {

    /**
     * Receives the whole response from getFollowing only when it is not an empty first-page or
     * pull refresh.
     */
    val forumBeanListLiveData = MutableLiveData<ForumListResp>()

    /**
     * Gets the same Forum object after every follow attempt, whether it worked or failed, so the
     * UI can redraw its button and status.
     */
    val followStatusLiveData = MutableLiveData<Forum>()

    /**
     * Used as the user id for getFollowing; when left empty, that empty value is what gets sent.
     */
    var userId: String = ""

    /**
     *  对圈子进行关注/取消关注
     */
    private fun followGameCircle(forumId: String, forumName: String, optionType: String) {
        requestData(
            block = { cacheParam ->
                NetRequestFactory.create(ICommunity::class.java).followGameCircle(
                    forumId,
                    forumName,
                    optionType
                )!!
            },
            requestError = { true }
        )
    }


    /**
     * Only optionType 1 counts as follow; 0 or any other value is treated as unfollow in the toast
     * and the stored followStatus.
     */
    fun followForum(targetUserId: String, optionType: Int, forum: Forum) {
        // 1 表示关注
        val isFollow = 1 == optionType
        // Disabled here until onFollowResult runs, which blocks repeated taps while a request is
        // pending.
        forum.followBtnEnabled = false
        // On a network error a FollowUserResp carrying the error code is built, so failures take
        // the same path as server-side failures.
        requestData(
            block = { cacheParam ->
                mRepository.followForum(targetUserId, optionType)!!
            },
            dealData = {
                onFollowResult(it, isFollow, forum)
            },
            requestError = {
                val forumFollowBean: CommunityBaseResp = FollowUserResp()
                forumFollowBean.errorCode = it.errCode
                onFollowResult(forumFollowBean, isFollow, forum)
                true
            })
    }


    private fun onFollowResult(data: BaseResponseInfo, isFollow: Boolean, forum: Forum) {
        forum.followBtnEnabled = true
        // On failure followStatus is left as it was, so re-posting the forum restores the button's
        // previous state.
        if (!data.isSuccess()) {
            if (isFollow) {
                toastResLiveData.value = R.string.my_activity_sections_tip2
            } else {
                toastResLiveData.value = R.string.my_activity_sections_tip
            }
            followStatusLiveData.value = forum
            return
        }
        // Marks a follow change in CommunitySPHelper so other code that reads this flag can see
        // it.
        CommunitySPHelper.isFollowChange = true
        // For example, optionType 1 that succeeds stores 1, and optionType 0 stores 0.
        forum.followStatus = if (isFollow) 1 else 0
        followStatusLiveData.value = forum
        if (isFollow) {
            toastResLiveData.value = R.string.follow_success
        } else {
            toastResLiveData.value = R.string.unfollow_success
        }
    }


    fun getFollowing(getListDataType: BaseDataViewModel.GetListDataType) {
        requestData(
            block = { cacheParam ->
                mRepository.getFollowingForums(userId)!!
            },
            getListDataType = getListDataType,
            dealData = {
                if (it.forumList.isNullOrEmpty() && isPullOrPageRefresh(getListDataType)) {
                    // An empty list on a later page load is not treated as empty; it is still
                    // posted.
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    //关注列表中的圈子均标记为已关注
                    it.forumList?.forEach {
                        // The server list is all followed forums, so each one is set to 1 no
                        // matter what followStatus it came back with.
                        it.followStatus = 1
                    }
                    forumBeanListLiveData.value = it
                }
            },
        )
    }


}
