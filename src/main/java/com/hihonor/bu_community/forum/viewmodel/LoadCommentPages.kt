/*
 * Fills list with comment nodes for the post detail page. Without a commentId it appends the given
 * response's posts and flags the first and last. With a commentId it makes sure the located
 * comment is in the response and sets mRepository's upPageIndex and loadPageIndex from its page.
 * It then fetches the neighbouring pages concurrently and appends the previous, located and next
 * pages in that order, widening the two indices to the outermost pages loaded.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 查询上中下页评论与回复
 */
suspend fun PostDetailDataViewModel.loadCommentPages(
    commentResp: CommentDetailResp,
    list: MutableList<BaseNode>
) = coroutineScope {
    var mCommentDetailResp = commentResp
    if (!mCommentDetailResp.posts.isNullOrEmpty()) {
        if (commentId.isNotEmpty()) {
            // 定位的评论不在返回列表中，切换 isMainCommentId 后重新查询
            if (!(mCommentDetailResp.posts!!.any { it.postId == mCommentDetailResp.postId })) {
                isMainCommentId = !isMainCommentId
                // A null refetch result throws on the !! here.
                mCommentDetailResp =
                    mRepository.getComment(topicId, commentId, isMainCommentId)!!
            }
            locationMainCommentId = mCommentDetailResp.postId ?: ""
            // Example: pageIndex "3" gives upPageIndex 2 and loadPageIndex 3, while pageIndex "0"
            // gives -1, which is clamped to 0 below.
            mRepository.upPageIndex =
                StringUtil.parseInt(mCommentDetailResp.pageIndex) - 1
            mRepository.loadPageIndex = StringUtil.parseInt(mCommentDetailResp.pageIndex)
            if (mRepository.upPageIndex < 0) {
                mRepository.upPageIndex = 0
            }
        } else {
            val temp = mRepository.setMainCommentTag(mCommentDetailResp.posts!!)
            if (temp.isNotEmpty()) {
                // A single post gets both first and last set.
                temp[0].first = true
                temp[temp.size - 1].last = true
            }
            list.addAll(temp)
        }
    }

    if (commentId.isNotEmpty()) {
        // Both neighbour requests start before either is awaited, so they run in parallel.
        val async1 = async {
            return@async mRepository.getIndexComment(
                topicId,
                mRepository.loadPageIndex - 1
            )
        }
        val async2 = async {
            return@async mRepository.getIndexComment(
                topicId,
                mRepository.loadPageIndex + 1
            )
        }
        val await = async1.await()
        val await1 = async2.await()
        // When the located page is 1, page 0 is still fetched but its posts are dropped.
        if (!await.posts.isNullOrEmpty() && mRepository.loadPageIndex - 1 > 0) {
            mRepository.upPageIndex = StringUtil.parseInt(await.pageIndex) - 1
            list.addAll(mRepository.setMainCommentTag(await.posts!!))
        }
        if (!mCommentDetailResp.posts.isNullOrEmpty()) {
            list.addAll(mRepository.setMainCommentTag(mCommentDetailResp.posts!!))
        }
        if (!await1.posts.isNullOrEmpty()) {
            mRepository.loadPageIndex = StringUtil.parseInt(await1.pageIndex)
            list.addAll(mRepository.setMainCommentTag(await1.posts!!))
        }
    }
}
