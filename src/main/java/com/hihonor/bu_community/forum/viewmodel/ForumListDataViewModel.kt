/*
 * Loads forum lists, either for one category or the hot list, sorts them by first character and
 * publishes them through forumListLiveData. getForumList needs categoryId set first; it builds a
 * request and hands it to getFrom, which reads only the first category of the response.
 * getHotForumList requests the auto-fetched list and adds the logged-in user id when one exists.
 * Both paths call loadListDataBefore before requesting, loadListDataFail on a network error, and
 * post an EMPTY page state when no forums come back.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.HotForumResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.ForumListHelper

class ForumListDataViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {
    private val TAG = "ForumListDataViewModel"

    /**
     * 版块列表(所有)自动获取类型
     */
    private val AUTO_GET_FORUM_LIST_TYPE = "1"

    /**
     * 版块列表
     */
    val forumListLiveData = MutableLiveData<List<Forum>>()

    /**
     * 请求分类用的参数
     */
    var categoryId: String = ""

    var categoryName: String = ""

    /**
     * 版块列表
     */
    private fun getFrom(dataMap: SendPostReq = SendPostReq()) {
        // The request runs through the base class's requestData. requestError reports the failure
        // and returns true. dealData receives the parsed ForumDetailResp.
        requestData(
            { NetRequestFactory.create(ICommunity::class.java).getForumDetail(dataMap) },
            requestError = {
                loadListDataFail(getListDataType)
                true
            },
            dealData = { responseBean: ForumDetailResp ->
                val categoryList = responseBean.categoryList
                if (categoryList.isNullOrEmpty() || categoryList.getOrNull(0)?.forumList.isNullOrEmpty()) {
                    // No categories, or an empty forumList in the first one, marks the page empty
                    // and returns without calling loadListDataSuccess.
                    pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
                    GCLog.e(TAG, "getForumList: fromList isNoData return")
                    return@requestData
                }
                categoryList.getOrNull(0)?.forumList?.let {
                    // The list is sorted in place before it is posted, so observers receive the
                    // sorted order.
                    ForumListHelper.sortForumListWithFirstChar(it)
                    loadListDataSuccess(getListDataType)
                    forumListLiveData.postValue(it)
                }
            })
    }

    /**
     * 获取版块列表
     * @param getListDataType 列表新的获取状态
     */
    fun getForumList(getListDataType: GetListDataType) {
        GCLog.i(TAG, "getForumList: start, getListDataType=$getListDataType")
        // An empty categoryId returns before loadListDataBefore, so no request is made. The page
        // state is set with value rather than posted, so this call must come from the main thread.
        if (categoryId.isNullOrEmpty()) {
            pageStateLiveData.value = PageState.EMPTY
            GCLog.e(TAG, "getForumList: categoryId = null return")
            return
        }
        val req = SendPostReq().apply {
            // The qualified this is needed because inside apply a bare categoryId would resolve to
            // the request's own property.
            categoryId = this@ForumListDataViewModel.categoryId
        }

        loadListDataBefore(getListDataType)

        getFrom(req)
    }

    fun getHotForumList(getListDataType: GetListDataType) {
        val req = SendPostReq().apply {
            // No category is sent; the request is identified only by this forum mode.
            forumMode = AUTO_GET_FORUM_LIST_TYPE
        }

        // Without a user id, loginUserId keeps the request's default value.
        CommunityUserInfoManager.instance.getUserId()?.let {
            req.loginUserId = it
        }

        loadListDataBefore(getListDataType)

        requestData(
            { NetRequestFactory.create(ICommunity::class.java).getHotForums(req) },
            requestError = {
                loadListDataFail(getListDataType)
                true
            },
            dealData = { responseBean: HotForumResp ->
                if (responseBean.forumList.isNullOrEmpty()) {
                    // Same empty handling as getFrom: the page is marked EMPTY and no success is
                    // reported.
                    pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
                    GCLog.e(TAG, "getForumList: fromList isNoData return")
                    return@requestData
                }

                responseBean.forumList?.let {
                    ForumListHelper.sortForumListWithFirstChar(it)
                    loadListDataSuccess(getListDataType)
                    forumListLiveData.postValue(it)
                }
            })
    }

}
