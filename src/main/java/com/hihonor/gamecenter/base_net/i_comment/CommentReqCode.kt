/*
 * Integer request codes, one for each CommentApi operation, numbered consecutively from 104002 to
 * 104008.
 */
package com.hihonor.gamecenter.base_net.i_comment

object CommentReqCode {

    /**举报评论*/
    const val REPORT_GAME_COMMENT_REQ = 104002

    /**获取一级评论列表*/
    const val GET_GAME_COMMENT_LIST: Int = 104003

    /**提交一级评论*/
    const val POST_GAME_COMMENT: Int = 104004

    /**删除关联评论接口*/
    const val DELETE_GAME_COMMENT: Int = 104005

    /** 点赞与反赞 */
    const val LIKE_OR_DISLIKE_COMMENT: Int = 104006

    /** 二级回复评论列表 */
    const val GET_COMMENT_REPLY_LIST: Int = 104007

    /** 提交二级回复评论 */
    const val POST_COMMENT_REPLY: Int = 104008
}
