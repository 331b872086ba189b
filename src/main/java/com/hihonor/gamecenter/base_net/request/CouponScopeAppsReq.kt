/*
 * Holds a paged request body for the apps within a coupon's product scope, which Gson serializes
 * under each field's annotated name.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.ProductScopeInfo

/**
 * The property appList is sent under the JSON key appLst. scopeInfo, pageIndex and pageSize have
 * no defaults, so every caller must supply the scope and paging.
 */
data class CouponScopeAppsReq(
    @SerializedName(value = "scopeInfo")
    @Expose
    var scopeInfo: ProductScopeInfo,
    @SerializedName(value = "pageIndex")
    @Expose
    var pageIndex: Int,
    @SerializedName(value ="pageSize")
    @Expose
    var pageSize:Int,
    @SerializedName(value ="appLst")
    @Expose
    var appList:List<GameUpdateBean>?=null,
    @SerializedName(value ="appName")
    @Expose
    var appName:String?=null
):BaseRequestInfo()
