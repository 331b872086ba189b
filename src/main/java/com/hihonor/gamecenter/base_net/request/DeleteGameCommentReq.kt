/*
 * Request body naming a game comment to delete by numeric id and package name, sent with
 * BaseRequestInfo's fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class DeleteGameCommentReq(
    @Expose
    @SerializedName("commentId")
    var commentId: Int = 0,
    @Expose
    @SerializedName("pName")
    var packageName: String? = null,
) : BaseRequestInfo() {
    override fun toString(): String {
        return "DeleteGameCommentReq(commentId=$commentId, packageName=$packageName)"
    }
}
