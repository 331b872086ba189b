/*
 * Carries a list of LetterUserBean entries plus total and unreadLetters counts, which arrive as
 * strings, mapped by Gson from matching keys on top of CommunityBaseResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.LetterUserBean

class PrivateLetterUsersResp(
    @Expose
    @SerializedName("letterUsers")
    var letterUsers: List<LetterUserBean>? = null,
    @Expose
    @SerializedName("total")
    var total: String? = null,
    @Expose
    @SerializedName("unreadLetters")
    var unreadLetters: String? = null
): CommunityBaseResp()
