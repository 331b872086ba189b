/*
 * Describes a community post query: paging, filters by user, post, tag and post type, and sort
 * order, with site and login user inherited from CommunityBaseReq. The companion constants give
 * the string codes for post type and sort method, and getUserPostListType joins the post-type
 * codes into one comma-separated value.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover only these constructor properties, not the
 * inherited site and loginUserId.
 */
data class CommunityTopicReq(
    //推荐类型
    @Expose
    @SerializedName("recommendType")
    var recommendType: String? = "",
    //页号
    @Expose
    @SerializedName("pageIndex")
    var pageIndex: Int? = null,
    //页面大小
    @Expose
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    //查询类型
    @Expose
    @SerializedName("queryType")
    var queryType: Int? = null,
    //用户id
    @Expose
    @SerializedName("userId")
    var userId: String? = null,
    //排序类型  2：按帖子发贴时间排序
    @Expose
    @SerializedName("sortMethod")
    var sortMethod: String? = null,
    //请求帖子类型  1：普通，7:视频，3:投票
    @Expose
    @SerializedName("topicType")
    var topicType: String? = null,
    //操作类型
    @Expose
    @SerializedName("optType")
    var optType: String? = null,
    //是否需要图片元数据
    @Expose
    @SerializedName("needImgMeta")
    var needImgMeta: Int = 1,
    // 用户id列表
    @Expose
    @SerializedName("userIdList")
    var userIdList: List<String>? = null,
    // 帖子ID列表
    @Expose
    @SerializedName("topicIdList")
    var topicIdList: List<String>? = null,
    // 类型
    @Expose
    @SerializedName("type")
    var type: Int? = null,
    // 标签id列表
    @Expose
    @SerializedName("tagIdList")
    var tagIdList: List<String>? = null,
) : CommunityBaseReq() {

    /**
     * site and loginUserId are also left out of this text.
     */
    override fun toString(): String {
        return "CommunityTopicReq(recommendType=$recommendType, pageIndex=$pageIndex, pageSize=$pageSize, queryType=$queryType, userId=$userId, sortMethod=$sortMethod, topicType=$topicType, optType=$optType, needImgMeta=$needImgMeta, userIdList=$userIdList, topicIdList=$topicIdList, type=$type, tagIdList=$tagIdList)"
    }

    companion object {

        /**
         * Post-type and sort codes are strings, matching the String types of topicType and
         * sortMethod.
         */
        const val TOPIC_TYPE_ORDINARY = "1"//普通
        const val TOPIC_TYPE_VIDEO = "7"//视频
        const val TOPIC_TYPE_VOTE = "3"//投票
        const val TOPIC_TYPE_DYNAMIC = "10"//动态
        const val SORT_TYPE_POST_CREATE_TIME = "2"//按发贴时间排序

        /**
         * Yields "1,3,7,10" from the ordinary, vote, video and dynamic codes, in that order.
         */
        fun getUserPostListType() = "$TOPIC_TYPE_ORDINARY,$TOPIC_TYPE_VOTE,$TOPIC_TYPE_VIDEO,$TOPIC_TYPE_DYNAMIC"
    }
}
