/*
 * Shared base for decoded responses: error code and message, trackId, paging fields and cache
 * info, with helpers for success and cache origin.
 */
package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.cache.NetCacheParam

import java.io.Serializable

import unnamed.CacheStrategy

open class BaseResponseInfo : Serializable, Cloneable {

    @Expose
    @SerializedName("errorCode")
    open var errorCode: Int = -1

    @Expose
    @SerializedName("errorMessage")
    open var errorMessage: String = ""

    @Expose
    @SerializedName("trackId")
    var trackId: String = ""
    @Expose
    @SerializedName("listDataPageIndex")
    var listDataPageIndex: Int = -1

    @Expose
    @SerializedName("getListDataType")
    var getListDataType: Int = -1

    @Expose
    @SerializedName("abSId")
    var abSId: String? = null

    //网络缓存信息
    var cacheResParam: NetCacheParam? = null
    /**
     * 读取时返回 trackId
     */
    var reqId: String = ""
        get() = trackId

    /**
     * Because the class implements Cloneable, this returns a shallow copy, so a referenced
     * NetCacheParam is shared.
     */
    public override fun clone(): BaseResponseInfo {
        return super.clone() as BaseResponseInfo
    }

    /**
     * A null cacheResParam gives false, since the safe call yields null.
     */
    open fun isNetCache(): Boolean {
        return cacheResParam?.cacheMode == CacheStrategy.NET_CACHE
    }

    /**
     * Only 0 counts; the default -1 makes an unset errorCode read as failure.
     */
    open fun isSuccess(): Boolean = errorCode == 0

}
