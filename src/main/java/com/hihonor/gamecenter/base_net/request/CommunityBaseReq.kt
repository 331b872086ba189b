/*
 * Open base for community requests, adding a site and a login user id to BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Both fields default to null, letting subclasses call the empty constructor and set them
 * afterwards.
 */
open class CommunityBaseReq(
    //站点
    @Expose
    @SerializedName("site")
    var site: String? = null,

    //用户身份
    @Expose
    @SerializedName("loginUserId")
    var loginUserId: String? = null,

    ) : BaseRequestInfo()
