/*
 * Update-protection settings parsed by Gson: a types string and a duration, which is 0 when
 * absent.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdAppUpdateProtect {
    @SerializedName("types")
    @Expose
    var types: String? = null

    @SerializedName("duration")
    @Expose
    var duration: Long? = 0 // 保护时长

}
