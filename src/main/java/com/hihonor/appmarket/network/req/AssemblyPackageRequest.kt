/*
 * Pairs an assembly ID with package names; it does not extend BaseReq, so only these two fields
 * are serialized.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AssemblyPackageRequest {
    @SerializedName("assemblyId")
    @Expose
    var assemblyId: Long? = null

    @SerializedName("pNames")
    @Expose
    var pNames: List<String>? = null
}
