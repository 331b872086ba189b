/*
 * Status-query request that adds scene and udid to ReserveAppByPkgNameReq; both fields are
 * private, so callers set them only through the two setters.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 预约状态查询
 */
class ReserveOnlineAppStatusByPkgNameReq : ReserveAppByPkgNameReq(){

    @Expose
    @SerializedName(value = "scene")
    private var scene: Int = 0

    @Expose
    @SerializedName(value = "udid")
    private var udid: String = ""

    fun setScene(name: Int) {
        scene = name
    }

    fun setUdid(id: String) {
        udid = id
    }
}
