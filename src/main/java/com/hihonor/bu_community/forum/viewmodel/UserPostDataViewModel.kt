/*
 * Holds a user's post list screen state: it loads that user's posts, deletes posts and reports
 * which posts were seen. Each repository call runs through requestData, and its result is written
 * to LiveData on the main thread. userId and topicType must be set before getUserPostList or
 * deletePost, because both calls read them. alreadyReportList is shared across exposure reports
 * and keeps growing until clearReportPostExposure empties it.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.UserPostRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.gamecenter.bu_base.ext.runInMainThread
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class UserPostDataViewModel(application: Application) :
    BaseDataViewModel<UserPostRepository>(application) {

    val userPostListLiveData = MutableLiveData<UserPostListResp>()

    val deleteResultLiveData = MutableLiveData<Boolean>()

    var userId = ""

    var topicType = CommunityTopicReq.getUserPostListType()

    /**
     * 是否是游戏圈用户信息页面
     */
    var isUserInfoActivity = false

    /**
     * 埋点信息
     */
    var commReportBean: CommReportBean? = null

    /**
     * 记录已经上报过曝光的帖子列表
     */
    val alreadyReportList = mutableListOf<String>()


    /**
     * 获取用户帖子列表
     */
    fun getUserPostList(type: GetListDataType) {
        requestData(block = {
            mRepository.getUserPostList(userId, topicType)
        }, getListDataType = type, dealData = {
            runInMainThread {
                // An empty topics list shows the EMPTY page only on a pull or page refresh; on
                // other load types the empty response is still posted to userPostListLiveData.
                if (it.topics.isNullOrEmpty() && isPullOrPageRefresh(type)) {
                    this.pageStateLiveData.value = PageState.EMPTY
                } else {
                    userPostListLiveData.value = it
                }
            }
        })
    }

    /**
     * 这个是预加载的回调 这样处理可以提前拿到数据显示 如果处理失败 不进行数据的处理 让界面上走统一的处理方式
     */
    fun handlerPreCallBack(resp: UserPostListResp) {
        // A failed preloaded response is handled like a failed pull refresh, so the page takes the
        // normal failure path.
        if (!resp.isSuccess()) {
            loadListDataFail(GetListDataType.PULL_REFRESH)
            return
        }
        // Unlike getUserPostList, this does not check the load type, so an empty preloaded list
        // always shows the EMPTY page.
        if (resp.topics.isNullOrEmpty()) {
            this.pageStateLiveData.value = BaseViewModel.PageState.EMPTY
        } else {
            userPostListLiveData.value = resp
        }
    }

    /**
     * 删除帖子
     */
    fun deletePost(postId: String) {
        requestData(block = {
            mRepository.deletePost(userId, postId)
        }, dealData = {
            runInMainThread {
                // The error callback and an unsuccessful response both post false and show the
                // delete_fail toast.
                deleteResultLiveData.value = it.isSuccess()
                if (!it.isSuccess()) {
                    toastResLiveData.value = R.string.delete_fail
                }
            }
        }, requestError = { _: RequestErrorException ->
            deleteResultLiveData.value = false
            toastResLiveData.value = R.string.delete_fail
            true
        }, isShowLoading = true)

    }

    /**
     * Empties the record so that posts already reported can be reported again.
     */
    fun clearReportPostExposure() {
        alreadyReportList.clear()
    }

    /**
     * 上报帖子曝光事件
     */
    fun reportPostExposure(recyclerView: RecyclerView, data: MutableList<PostBean>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        GCLog.d("UserPostDataViewModel", "reportPostExposure positions = $visibleItem ")
        // eventId is set on a clone, so the shared commReportBean keeps its own eventId; if
        // commReportBean is null, nothing is reported.
        val clone = commReportBean?.clone()
        clone?.apply {
            eventId = "8810257502"
            CommReportManager.reportPersonalPagePostExposure(
                visibleItem,
                data,
                clone,
                alreadyReportList
            )
        }
    }
}
