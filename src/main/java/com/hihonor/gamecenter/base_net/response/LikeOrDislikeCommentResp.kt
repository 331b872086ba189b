/*
 * Holds a comment's like state and its good and bad counts as read by Gson. equals and hashCode
 * replace the data-class versions, compare only these three fields and ignore anything inherited
 * from BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class LikeOrDislikeCommentResp(
    @Expose
    @SerializedName("like")
    var like: Int = 0,

    @Expose
    @SerializedName("goodNum")
    var goodNum: Int = 0,

    @Expose
    @SerializedName("badNum")
    var badNum: Int = 0
) : BaseResponseInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeOrDislikeCommentResp) return false

        if (like != other.like) return false
        if (goodNum != other.goodNum) return false
        if (badNum != other.badNum) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int needs no null fallback, so like seeds the hash directly before the counts fold in
        // with factor 31.
        var result = like
        result = 31 * result + goodNum
        result = 31 * result + badNum
        return result
    }

    override fun toString(): String {
        return "LikeOrDislikeCommentResp(like=$like, goodNum=$goodNum, badNum=$badNum)"
    }
}
