/*
 * Carries a user name under the "userName" JSON field, on top of the fields of CommunityBaseReq.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestQueryUserReq(

    @Expose
    @SerializedName("userName")
    var userName: String? = null,
) : CommunityBaseReq()
