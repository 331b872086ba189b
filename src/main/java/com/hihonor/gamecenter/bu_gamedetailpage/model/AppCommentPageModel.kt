/*
 * Fetches, deletes and rates game comments through the IComment network interface, and turns a
 * comment-list response into the row beans a comment page shows. The instance methods build
 * requests and return the raw responses. The companion functions take such a response and the
 * current hot/star filter, and build filter, overview, my-comment, player-comment and empty rows;
 * each row's itemViewType selects its layout. The filter and my-comment rows are built only when
 * the caller passes isPullOrPageRefresh as true, so a paged load adds only comment rows. The
 * functions keep no shared state and read only their arguments plus global account and minors-mode
 * settings.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.model

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.request.GetGameCommentListReq
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommentFilterAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommentOverViewPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.EmptyAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.PlayerCommentPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.util.ArrayList

class AppCommentPageModel : BaseRepository() {
    ///删除评论
    suspend fun deleteComment(commentId: Int, packageName: String?) =  //评论id
        NetRequestFactory.create(IComment::class.java).deleteGameComment(commentId, packageName)

    /**
     * The package name, hot, star and start values are copied unchanged into the request, and
     * fixed is always set to 10.
     */
    suspend fun getCommentList(packageName: String?, hot: Int, star: Int, start: Int):GameCommentListResp?{
        val request = GetGameCommentListReq()
        request.run {
            this.packageName = packageName
            this.hot = hot
            this.star = star
            this.start = start
            fixed = 10
        }
        return NetRequestFactory.create(IComment::class.java).getGameCommentList(request)
    }
    /**
     * Sends exactly the same request as getCommentList, so the two are interchangeable for the
     * first page and later pages.
     */
    suspend fun getMoreCommentList(packageName: String?, hot: Int, star: Int, start: Int):GameCommentListResp?{
        val request = GetGameCommentListReq()
        request.run {
            this.packageName = packageName
            this.hot = hot
            this.star = star
            this.start = start
            fixed = 10
        }
        return NetRequestFactory.create(IComment::class.java).getGameCommentList(request)
    }

    /**
     * The status value is passed through unchanged. Its meaning is set by the IComment endpoint,
     * not checked here.
     */
    suspend fun likeOrDislikeComment(commentId: Int, packageName: String?, status: Int): LikeOrDislikeCommentResp? {
        return NetRequestFactory.create(IComment::class.java).likeOrDislikeComment(commentId, packageName, status)
    }

    companion object{
        /**
         * Returns the user's own comment only when the response has one with a star rating above
         * 0. A missing comment or one with star 0 gives null, so no my-comment row appears. It
         * also writes the signed-in account's avatar URL into the response's own comment bean
         * before wrapping it.
         */
        private fun getMyComment(rsp: GameCommentListResp?): CommentContentData? {
            rsp ?: return null
            val myComment = rsp.myComment
            val nowTime = rsp.now
            return if(myComment != null && myComment.star > 0){
                myComment.avatar = GcAccountManager.userAvatarUrl
                CommentContentData().apply {
                    comment = myComment
                    this.nowTime = nowTime
                    isMine = true
                }
            }else null
        }
        /**
         * 获取评论筛选的数据
         */
        fun  getCommentFilterData(
            isPullOrPageRefresh: Boolean,
            appCommentListVO: GameCommentListResp?,
            hot: Int,
            star: Int,
            hasMyComment: Boolean,
            hasOtherComment: Boolean
        ): CommentFilterAssemblyInfoBean? {
            if (appCommentListVO == null) {
                return null
            }
            if (!isPullOrPageRefresh) {
                return null
            }
            // The row is dropped only when there are no comments at all and the filter is "all".
            // Example: hasMyComment=false, hasOtherComment=false, star=3 still returns a bean with
            // isAll=false, so the filter stays visible on an empty filtered list.
            return if (!hasMyComment && !hasOtherComment && star == 0) {
                null
            } else CommentFilterAssemblyInfoBean().apply {
                // Only hot == 1 marks the hottest sort; any other value, such as 0, leaves
                // isHottest false.
                isHottest = hot == 1
                isAll = star == 0
                itemViewType = 10011
            }

        }

        /**
         * 获取评论总揽数据
         */
        fun getCommentOverViewData(
            appCommentListVO: GameCommentListResp?,
            appBriefInfoBean: AppBriefInfoBean?
        ): CommentOverViewPageAssemblyInfoBean {
            // A null response gives a score of 0 and a count of 0, not null, so an overview row is
            // always returned.
            val commentOverallScoreData = CommentOverallScoreData().apply {
                averageScore = appCommentListVO?.stars ?: 0f
                allCommenterNum = appCommentListVO?.totalPeople ?: 0
                starsList = appCommentListVO?.scoreList
                developerTips = appCommentListVO?.developerAnnounce
                this.appBriefInfoBean = appBriefInfoBean
            }
            return CommentOverViewPageAssemblyInfoBean().apply {
                commentOverview = commentOverallScoreData
                // Float.toString formats the score, so 4.5f becomes "4.5" and 4f becomes "4.0".
                // With no response the text is empty.
                scoreNum = appCommentListVO?.stars?.toString() ?: ""
                mContentLimit = MinorsModeSetting.getContentLimit()
                itemViewType = 10004
            }

        }


        /**
         * 获取我的评论信息
         */
        fun  getMyCommentProvider(
            isPullOrPageRefresh: Boolean,
            appCommentListVO: GameCommentListResp?,
            appBriefInfoBean: AppBriefInfoBean?,
            hot: Int,
            star: Int
        ): PlayerCommentPageAssemblyInfoBean? {
            if (appCommentListVO == null) {
                return null
            }
            if (!isPullOrPageRefresh) {
                return null
            }
            // Both the refresh check above and the star > 0 check inside getMyComment must pass,
            // or no row is built.
            val comment = getMyComment(appCommentListVO)
            return if(comment != null){
                PlayerCommentPageAssemblyInfoBean().apply {
                    this.appBriefInfoBean = appBriefInfoBean
                    this.hot = hot
                    this.star = star
                    this.comment = comment
                    itemViewType = 10005
                }
            }else null

        }

        /**
         * 获取非本人的评论
         */
        fun getOtherComment(rsp: GameCommentListResp?): ArrayList<CommentContentData>? {
            val otherComment = arrayListOf<CommentContentData>()
            rsp ?: return null
            // A null response and an empty list both give null, so callers never receive an empty
            // list.
            if(rsp.commentList.isNullOrEmpty())return null

            val now = rsp.now
            // map is used only for its side effect of filling otherComment. Every wrapped comment
            // gets the same now value from the response.
            rsp.commentList?.map { comment ->
                CommentContentData().apply {
                    this.comment = comment
                    this.nowTime = now
                }.let { otherComment.add(it) }
            }
            return if (otherComment.isEmpty()) null else otherComment
        }

        /**
         * 获取评论玩家评论信息
         *
         * @param commentBean
         * @param nowTime
         * @param appBriefInfoBean
         * @param hot
         * @param star
         */
        fun  getPlayerCommentProvider(
            commentBean: CommentBean?, nowTime: Long?,
            appBriefInfoBean: AppBriefInfoBean?,
            hot: Int, star: Int
        ): PlayerCommentPageAssemblyInfoBean? {
            // Unlike getMyCommentProvider, there is no refresh flag and no star check here. Any
            // non-null bean becomes a row with the same itemViewType 10005.
            commentBean ?: return null
            val comment = CommentContentData().apply {
                this.comment = commentBean
                this.nowTime = nowTime
            }

            return PlayerCommentPageAssemblyInfoBean().apply {
                this.appBriefInfoBean = appBriefInfoBean
                this.hot = hot
                this.star = star
                this.comment = comment
                itemViewType = 10005
            }

        }

        /**
         * 同机型评论为空
         */
        fun  getSameModelEmptyData(): EmptyAssemblyInfoBean {
            // The text comes from the app string resource, so it follows the device's current
            // locale.
            return EmptyAssemblyInfoBean().apply {
                text = AppContext.getString(R.string.no_same_model_comment)
                itemViewType = 10012
            }
        }
    }
}
