/*
 * Loads a game's comments page by page and offers delete and like actions on single comments. The
 * first-page call resets an offset counter to 0, and each later-page call reuses it. The counter
 * grows by the number of comments each response delivers. Results go out through
 * commentListLiveData. The companion functions return cold flows that call the comment service on
 * the IO dispatcher.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppCommentPageModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 游戏评论页的ViewModel
 */
class AppCommentViewModel(application: Application) :
    BaseDataViewModel<AppCommentPageModel>(application) {

    // 评论列表起始下标
    private var commentListStartIndex = 0

    /**
     * 获取评论列表LiveData
     */
    val commentListLiveData = MutableLiveData<GameCommentListResp>()

    /**
     * 获取评论列表
     */
    private fun getCommentList(packageName: String?, hot: Int, star: Int, index: Int) {
        //第一页走刷新，第二页以后走加载更多
        val type =
            if (index != 0) GetListDataType.LOAD_MORE else GetListDataType.PAGE_REFRESH
        // The offset only advances inside dealData, once a response arrives. A null comment list
        // adds 0, so the next call requests the same index again. Example: 20 comments on the
        // first page move the index from 0 to 20, and the next call loads from 20 as LOAD_MORE.
        requestData(
            { mRepository.getCommentList(packageName, hot, star, index) },
            dealData = {
                commentListStartIndex += it.commentList?.size ?: 0
                commentListLiveData.postValue(it)
            },
            getListDataType = type
        )
    }

    /**
     * 获取评论列表第一页
     */
    fun getCommentListFirstPage(packageName: String?, hot: Int, star: Int) {
        // The reset makes the request use index 0, which selects PAGE_REFRESH and restarts
        // counting for a new hot or star filter.
        commentListStartIndex = 0
        getCommentList(
            packageName = packageName,
            hot = hot,
            star = star,
            index = commentListStartIndex
        )
    }

    /**
     * 获取评论列表后面页
     */
    fun getCommentListOtherPage(packageName: String?, hot: Int, star: Int) {
        // No reset here, so the request continues from the offset that earlier responses built up.
        getCommentList(
            packageName = packageName,
            hot = hot,
            star = star,
            index = commentListStartIndex
        )
    }

    companion object {
        /**
         * 删除评论
         * @param commentId  评论ID
         * @param packageName  包名
         */
        suspend fun deleteComment(commentId: Int, packageName: String?): Flow<BaseResponseInfo> {
            // The flow is cold: deleteGameComment runs only when a collector subscribes, and again
            // for each new collector.
            return flow {
                GCLog.d("deleteComment start")
                emit(
                    NetRequestFactory.create(
                        IComment::class.java
                    ).deleteGameComment(commentId, packageName)
                )
            }.flowOn(Dispatchers.IO)
        }


        /**
         * 点赞或者取消点赞评论
         * @param commentId  评论ID
         * @param packageName  包名
         * @param status  点赞状态
         */
        suspend fun likeOrDislikeComment(
            commentId: Int,
            packageName: String?,
            status: Int
        ): Flow<LikeOrDislikeCommentResp> {
            // The status value is passed to the service unchanged, and as with delete, nothing is
            // sent until the flow is collected.
            return flow {
                GCLog.d("likeOrDislikeComment start")
                emit(
                    NetRequestFactory.create(
                        IComment::class.java
                    ).likeOrDislikeComment(commentId, packageName, status)
                )
            }.flowOn(Dispatchers.IO)
        }
    }
}
