/*
 * Base for request bodies; terminal, device and login fields map to JSON names through
 * @SerializedName.
 */
package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.cache.NetCacheParam

import java.io.Serializable

open class BaseRequestInfo: Serializable {
    @Expose
    @SerializedName("tInfo")
    var mReqWithTerminalInfo: ReqWithTerminalInfo? = null
    @Expose
    @SerializedName("deviceInfo")
    open var deviceInfo: String? = null

    @Expose
    @SerializedName("device")
    open var device: RiskControlDeviceInfo? = null

    @Expose
    @SerializedName("isNeedLogin")
    open var isNeedLogin: Boolean? = null

    /**
     * cacheMode and the ad flag below carry no Gson annotations; the ad flag defaults to false
     * rather than null.
     */
    open var cacheMode: NetCacheParam? = null
    //是否设置广告相关参数
    open var isNeedSetAdReqParam: Boolean? = false
}
