/*
 * Request body carrying three package names and two integer codes on top of BaseReq.
 */
package com.hihonor.appmarket.network.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

class ExtraAppReq : BaseReq() {

    @SerializedName("callerPkgName")
    @Expose
    var callerPkgName: String? = null

    @SerializedName("packageName")
    @Expose
    var packageName: String? = null

    @SerializedName("sourcePkgName")
    @Expose
    var sourcePkgName: String? = null

    /**
     * Non-null Ints are always serialized, so -1 is sent whenever a caller leaves pkgChannel or
     * innerScene unset.
     */
    @SerializedName("pkgChannel")
    @Expose
    var pkgChannel: Int = -1

    @SerializedName("innerScene")
    @Expose
    var innerScene: Int = -1
}
