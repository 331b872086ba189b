/*
 * Wraps the assemblyPackages JSON list: Gson fills the private field, and callers reach it through
 * detailInfo.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AssemblyPackageResponses {
    @Expose
    @SerializedName("assemblyPackages")
    private var assemblyPackageList: List<AssemblyPackageResponse?>? = null
    /**
     * Has no backing field, so get and set go straight to assemblyPackageList.
     */
    var detailInfo: List<AssemblyPackageResponse?>?
        get() = assemblyPackageList
        set(assemblyPackageList) {
            this.assemblyPackageList = assemblyPackageList
        }
}
