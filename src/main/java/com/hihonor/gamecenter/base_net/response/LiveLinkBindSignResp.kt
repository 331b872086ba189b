/*
 * Wraps a LiveLinkBindSign payload read from the data key. equals, hashCode and toString depend
 * only on data, defer to LiveLinkBindSign's own equality and ignore anything inherited from
 * BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.LiveLinkBindSign

data class LiveLinkBindSignResp(
    @SerializedName("data")
    @Expose
    var data: LiveLinkBindSign? = null
) : BaseResponseInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveLinkBindSignResp) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null payload hashes to 0, matching two null payloads being equal.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LiveLinkBindSignResp(data=$data)"
    }
}
