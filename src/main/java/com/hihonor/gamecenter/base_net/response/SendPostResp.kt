/*
 * Post-send response holding the ID of the new topic.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendPostResp(
    @Expose
    @SerializedName("topicId")
    var topicId: String? = null,
) : CommunityBaseResp() {
    /**
     * A null or empty topicId counts as failure.
     */
    fun isSendPostSuccess() = !topicId.isNullOrEmpty()
}
