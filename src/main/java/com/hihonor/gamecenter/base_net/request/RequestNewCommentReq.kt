/*
 * Paged request keyed by userId and topicType and serialized by Gson. pageSize and topicType
 * default to an empty string rather than null, so default Gson still writes them out while leaving
 * the null fields out.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestNewCommentReq(
    @Expose
    @SerializedName("userId")
    var userId:String? = null,
    @Expose
    @SerializedName("pageIndex")
    var pageIndex:String? = null,

    @Expose
    @SerializedName("pageSize")
    var pageSize:String = "",

    @Expose
    @SerializedName("topicType")
    var topicType:String = "",
    @Expose
    @SerializedName("queryType")
    var queryType:String? = null

): CommunityBaseReq() {

    /**
     * These post type codes are strings, matching topicType's type. They are not contiguous: there
     * is no "2", and they jump from "6" to "17".
     */
    companion object {
        /*普通帖*/
        const val NORMAL_POST = "1"
        /*投票帖*/
        const val VOTE_POST = "3"
        /*活动帖*/
        const val ACTIVITY_POST = "4"
        /*问答帖*/
        const val QUESTIONS_AND_ANSWERS_POST = "5"
        /*图文帖*/
        const val PHOTOGRAPHY_POST = "6"
        const val CONVENIENTLY_POST = "17"
        /*主题帖*/
        const val TOPIC_POST = "18"
        const val HANDCLAP_POST = "19"

    }
}
