/*
 * Reads the reply to a posted comment and keeps the new comment's id, which stays 0 when the key
 * is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class GamePostCommentResp(
    @Expose
    @SerializedName("commentId")
    var commentId: Int = 0,
) : BaseResponseInfo() {
    override fun toString(): String {
        return "GamePostCommentResp(commentId=$commentId)"
    }
}
