/*
 * Request body for deleting letters, carrying a user id plus lists of letter ids and user numbers;
 * it extends CommunityBaseReq rather than BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteLetterReq(
    @Expose
    @SerializedName("userId")
    var userId: String? = null,
    @Expose
    @SerializedName("letterIds")
    var letterIds: List<String>? = null,
    @Expose
    @SerializedName("userNos")
    var userNos: List<String>? = null,
) : CommunityBaseReq() {
    override fun toString(): String {
        return "DeleteLetterReq(userId=$userId, letterIds=$letterIds, userNos=$userNos)"
    }
}
