/*
 * Request body carrying a nullable list of assembly package requests, serialized under the JSON
 * key assemblyPackagesList.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class NewHtmlListReq : BaseReq() {
    @SerializedName("assemblyPackagesList")
    @Expose
    var assemblyPackageList: List<AssemblyPackageRequest>? = null
}
