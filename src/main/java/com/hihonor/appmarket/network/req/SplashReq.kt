/*
 * Splash request body listing canvas launch IDs and a hash string, both null until the caller sets
 * them.
 */
package com.hihonor.appmarket.network.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

class SplashReq : BaseReq() {
    @SerializedName("canvasLaunchIds")
    @Expose
    var canvasLaunchIds: List<Long>? = null

    @SerializedName("hash")
    @Expose
    var hash: String? = null
}
