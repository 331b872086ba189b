package com.hihonor.bu_community.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity

object XUserInteractionReportManager {

    /**
     * 帖子点击关注
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param button_type 0关注1取关
     */
    fun reportPostFollow(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        button_type: Int
    ) {
    }

    /**
     * 帖子关注结果
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param follow_result 0成功1失败
     * @param error_code 错误码
     */
    fun reportPostFollowResult(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        follow_result: Int,
        error_code: Int,
    ) {
    }

    /**
     * 板块点击关注
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param button_type 0:关注1:取关
     */
    fun reportForumFollow(
        forum_id: String,
        button_type: Int
    ) {
    }

    /**
     * 板块关注结果
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param follow_result 0成功1失败
     * @param error_code 错误码
     */
    fun reportForumResult(
        forum_id: String,
        follow_result: Int,
        error_code: Int?
    ) {
    }

    /**
     * 用户主页关注
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param button_type 0:点击关注 1:点击取消关注
     */
    fun reportUserHomeFollow(
        from_ass_id: String,
        post_owner_id: String,
        button_type: Int
    ) {
    }

    /**
     * 用户主页关注结果
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param follow_result 0:成功 1:失败
     * @param error_code 错误码 ,follow_result为0时上报""
     */
    fun reportUserHomeFollowResult(
        from_ass_id: String,
        post_owner_id: String,
        follow_result: Int,
        error_code: Int?
    ) {
    }

    /**
     * 帖子评论点赞
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param comment_owner_id 评论作者id，map["comment_owner_id"] = commentUserId
     * @param comment_id 评论id，map["comment_id"] = commentId
     * @param button_type 0:点赞，1:取消点赞
     */
    fun reportPostCommentLike(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        comment_id: String,
        comment_owner_id: String?,
        button_type: Int
    ) {
    }

    /**
     * 帖子评论点赞结果
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param comment_owner_id 评论作者id，map["comment_owner_id"] = commentUserId
     * @param comment_id 评论id，map["comment_id"] = commentId
     * @param vote_result 0:成功，1:失败
     * @param error_code  错误码
     */
    fun reportPostCommentLikeResult(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        comment_id: String,
        comment_owner_id: String?,
        vote_result: Int,
        error_code: Int?
    ) {
    }

    /**
     * 帖子点击回复按钮
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param comment_owner_id 评论作者id，map["comment_owner_id"] = commentUserId
     * @param comment_id 评论id，map["comment_id"] = commentId
     */
    fun reportReplyCommentClick(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        comment_owner_id: String?,
        comment_id: String?
    ) {
    }

    /**
     * 发布帖子成功
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param forum_id 板块id，map["forum_id"] = forumId
     */
    fun reportSendPostSuccess(
        from_ass_id: String,
        post_id: String,
        forum_id: String
    ) {
    }

    /**
     * 帖子点赞成功
     * @param forum_id 板块id，map["forum_id"] = forumId(先不上报，有上报的地方补上)
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     */
    fun reportPostLikeSuccess(
        forum_id: String?,
        post_id: String?,
        post_owner_id: String?,
        ass_id: String = "F36"
    ) {
    }

    /**
     * 发布帖子点击
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param forum_id 板块id，map["forum_id"] = forumId
     */
    fun reportSendPostClick(
        from_ass_id: String,
        forum_id: String
    ) {
    }

    /**
     * 板块内发帖失败
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param error_code 错误码
     */
    fun reportSendPostFail(
        from_ass_id: String,
        error_code: Int
    ) {
    }

    /**
     * 发表评论点击
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     */
    fun reportSendCommentClick(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String
    ) {
    }

    /**
     * 发表评论成功
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     */
    fun reportSendCommentSuccess(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String
    ) {
    }

    /**
     * 发表评论失败
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param error_code 错误码
     */
    fun reportSendCommentFail(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        error_code: Int
    ) {
    }

    /**
     * 回复评论成功
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param comment_owner_id 评论作者id，map["comment_owner_id"] = commentUserId
     * @param comment_id 评论id，map["comment_id"] = commentId
     */
    fun reportReplyCommentSuccess(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        comment_owner_id: String?,
        comment_id: String?
    ) {
    }

    /**
     * 回复评论失败
     * @param from_ass_id 来源版面id，map["from_ass_id"] = enterAssId
     * @param post_id 帖子id，map["post_id"] = detailPostId
     * @param post_owner_id 帖子作者id，map["post_owner_id"] = authorId
     * @param forum_id 板块id，map["forum_id"] = forumId
     * @param comment_owner_id 评论作者id，map["comment_owner_id"] = commentUserId
     * @param comment_id 评论id，map["comment_id"] = commentId
     * @param err_code 错误码
     */
    fun reportReplyCommentFail(
        from_ass_id: String,
        post_id: String,
        post_owner_id: String,
        forum_id: String,
        comment_owner_id: String?,
        comment_id: String?,
        err_code: Int
    ) {
    }

    /**
     * 通用上报，实际上报由切面根据data完成
     */
    @AopKeep @GCVarReportPoint
    fun report(@ReportEntity data: CommReportBean) {
    }
}
