/*
 * Request body that names a package by its name, version and file SHA-256 hash, and adds a
 * reservation type, an extra parameter string and an optional GameUpdateBean.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * Two property names differ from their JSON keys: reserveType is sent as type and packageVersion
 * as ver; reserveType defaults to 2.
 */
class QueryPushReserveParamReq(
    //apk包名
    @SerializedName("packageName")
    @Expose
    var packageName: String = "",
    //预约类型

    @SerializedName("type")
    @Expose
    var reserveType: Int = 2,

    //预约扩展参数

    @SerializedName("extraParam")
    @Expose
    var extraParam: String = "",

    @SerializedName("ver")
    @Expose
    var packageVersion: Int = 0,

    @SerializedName("fileSha256")
    @Expose
    var fileSha256: String? = null,

    @SerializedName("appInstalled")
    @Expose
    var appInstalled: GameUpdateBean? = null
) : BaseRequestInfo()
