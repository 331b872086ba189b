/*
 * Holds the result of a token refresh, a new access token and the community user info, alongside
 * the shared BaseResponseInfo fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean

/**
 * Both fields may be null when the server leaves them out.
 */
data class RefreshTokenResp(

    @SerializedName("accessToken")
    @Expose
    var accessToken: String? = null,

    @SerializedName("userInfo")
    @Expose
    var userInfo: CommunityUserInfoBean? = null

): BaseResponseInfo(){
    /**
     * Prints only the two declared fields, not the inherited ones.
     */
    override fun toString(): String {
        return "RefreshTokenResp(accessToken=$accessToken, userInfo=$userInfo)"
    }
}
