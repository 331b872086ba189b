/*
 * Reads the "sign" string of a community response, left empty when unset.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VocSignResp : CommunityBaseResp() {
    @Expose
    @SerializedName("sign")
    var sign: String = ""
}
