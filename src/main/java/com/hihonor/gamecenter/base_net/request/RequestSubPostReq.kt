/*
 * Carries post and sub-post ids, sort order, paging, a topic id and a delete type for a community
 * request, each mapped by Gson to its annotated JSON name.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field starts as null; unlike RequestSearchReq, needImgMeta here is a nullable string with
 * no default, and deleteType is the only integer.
 */
data class RequestSubPostReq(

    @Expose
    @SerializedName("postId")
    var postId: String? = null,

    @Expose
    @SerializedName("subPostId")
    var subPostId: String? = null,

    @Expose
    @SerializedName("needImgMeta")
    var needImgMeta: String? = null,

    @Expose
    @SerializedName("sortMethod")
    var sortMethod: String? = null,

    @Expose
    @SerializedName("pageIndex")
    var pageIndex: String? = null, //页数

    @Expose
    @SerializedName("pageSize")
    var pageSize: String? = null,

    @Expose
    @SerializedName("topicId")
    var topicId: String? = null,

    @Expose
    @SerializedName("deleteType")
    var deleteType: Int? = null,


    ) : CommunityBaseReq()
