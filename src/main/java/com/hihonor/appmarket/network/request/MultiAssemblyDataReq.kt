/*
 * Bundles the parameters for fetching assembly data into a Gson-mapped BaseReq subclass that @Keep
 * protects from shrinking.
 */
package com.hihonor.appmarket.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class MultiAssemblyDataReq : BaseReq() {
    /**
     * sourcePackage, packageName and recommendCode start as empty strings rather than null, so if
     * left untouched they still hold a non-null value.
     */
    @Expose
    @SerializedName("sourcePackage")
    var sourcePackage: String? = ""

    @Expose
    @SerializedName("packageName")
    var packageName: String? = ""

    @Expose
    @SerializedName("appType")
    var appType = 0

    @Expose
    @SerializedName("expStrategyIds")
    var expStrategyIds: String? = null

    @Expose
    @SerializedName("recommendCode")
    var recommendCode: String? = ""

    /**
     * The defaults of 0 here and 8 for assemblySize stay in place when a caller sets neither.
     */
    @Expose
    @SerializedName("assemblyOffset")
    var assemblyOffset = 0

    @Expose
    @SerializedName("assemblySize")
    var assemblySize = 8

    @Expose
    @SerializedName("installPkgList")
    var installPkgList: List<String>? = null

    @Expose
    @SerializedName("outSidePageStyle")
    var outSidePageStyle: String? = null
}
