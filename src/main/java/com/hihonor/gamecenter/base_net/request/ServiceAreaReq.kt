/*
 * Carries a gift id, package name and uid as Gson-exposed fields, each a non-null String
 * defaulting to empty.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class ServiceAreaReq(
    @Expose
    @SerializedName("giftId")
    var giftId:String = "",

    @Expose
    @SerializedName("packageName")
    var packageName:String = "",

    @Expose
    @SerializedName("uid")
    var uid:String = "",
):BaseRequestInfo()
