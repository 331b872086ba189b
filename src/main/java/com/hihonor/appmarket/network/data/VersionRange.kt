/*
 * Either bound stays null when the JSON omits it, so callers must handle a missing start or end
 * apart from a numeric bound.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 版本区间，包含两端
 */
@Keep
class VersionRange : Serializable {
    @Expose
    @SerializedName("start")
    var start: Long? = null

    @Expose
    @SerializedName("end")
    var end: Long? = null
}
