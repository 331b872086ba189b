/*
 * Response holding a list of private letters and their total, which is kept as a string, added to
 * CommunityBaseResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.LetterBean

data class PrivateLetterResp(
    @Expose
    @SerializedName("letters")
    var letters: List<LetterBean>? = null,
    @Expose
    @SerializedName("total")
    var total: String? = null,
) : CommunityBaseResp()
