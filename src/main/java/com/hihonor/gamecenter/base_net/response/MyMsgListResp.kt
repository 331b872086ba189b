/*
 * Models one page of brief messages plus a flag telling whether another page follows; equals,
 * hashCode and toString cover both fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.BriefMsgBean

data class MyMsgListResp(
    @SerializedName("hasNextPage") @Expose
    var hasNextPage: Boolean = false,
    @SerializedName("briefMsgList") @Expose
    var briefMsgList: MutableList<BriefMsgBean>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyMsgListResp) return false

        if (hasNextPage != other.hasNextPage) return false
        // List equality compares elements in order, so the result depends on how BriefMsgBean
        // defines equals.
        if (briefMsgList != other.briefMsgList) return false

        return true
    }

    override fun hashCode(): Int {
        // With hasNextPage false and no list this gives 1237 * 31 + 0 = 38347.
        var result = hasNextPage.hashCode()
        result = 31 * result + (briefMsgList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyMsgListResp(hasNextPage=$hasNextPage, briefMsgList=$briefMsgList)"
    }

}
