package com.hihonor.gamecenter.base_net.request

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 创建主贴请求对象
 */
data class RequestCreatePostReq(
    @Expose
    @SerializedName("topicId")
    var topicId: String? = null,
    @Expose
    @SerializedName("superPostId")
    var superPostId: String? = null,
    @Expose
    @SerializedName("postText")
    var postText: String? = null,
    @Expose
    @SerializedName("replyerId")
    var replyerId: String? = null,
    @Expose
    @SerializedName("mobileStyle")
    var mobileStyle: String? = Build.MODEL,

    @Expose
    @SerializedName("mentionUsers")
    var mentionUsers: List<Int>? = null,
    @Expose
    @SerializedName("replyerPostId")
    var replyerPostId: String? = null
) : CommunityBaseReq()
