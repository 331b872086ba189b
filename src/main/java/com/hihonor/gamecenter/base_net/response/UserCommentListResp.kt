/*
 * Models a community response that carries one page of a user's comments, their total count and an
 * unread count, on top of the shared CommunityBaseResp fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.NewCommentBean

/**
 * The total arrives as a nullable string, while the unread count is an integer that defaults to 0.
 */
data class UserCommentListResp(
    /**
     * 用户评论列表
     */
    @Expose
    @SerializedName("userPostList")
    val userPostList: List<NewCommentBean>? = null,

    /**
     * 评论总数量
     */
    @Expose
    @SerializedName("totalPosts")
    val totalPosts: String? = null,

    /**
     * 未读数
     */
    @Expose
    @SerializedName("unreadNum")
    val unreadNum: Int? = 0
) : CommunityBaseResp()
