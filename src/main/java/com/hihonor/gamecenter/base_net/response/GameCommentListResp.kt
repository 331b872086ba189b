package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.data.DeveloperAnnounceBean

/**
 * 游戏评论列表和评论信息
 */
data class GameCommentListResp(
    @Expose
    @SerializedName("commentList")
    var commentList: List<CommentBean>? = null,//评论列表

    @Expose
    @SerializedName("now")
    val now: Long = 0L,//当前时间

    @Expose
    @SerializedName("num")
    // 实际真实的总数
    var totalPeople: Int = 0,

    @Expose
    @SerializedName("stars")
    // 评价总星数
    var stars: Float = 0.0f,

    @Expose
    @SerializedName("score")
    // 评分列表
    var scoreList: List<Int>? = null,

    @Expose
    @SerializedName("myComment")
    // 我的评论
    var myComment: CommentBean? = null,

    @Expose
    @SerializedName("start")
    //起始下标
    val start: Int = 0,

    @Expose
    @SerializedName("total")
    //总数量
    val total: Int = 0,

    @Expose
    @SerializedName("developerAnnounce")
    //官方公告
    val developerAnnounce: DeveloperAnnounceBean? = null

) : BaseResponseInfo()
