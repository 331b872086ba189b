/*
 * Gson data holder that maps the JSON keys name, version and size onto these fields, which default
 * to empty strings and zero.
 */
package com.hihonor.marketcore.handlers.download.down

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class DownObject {
    @SerializedName("name")
    @Expose
    var appPkgName = ""

    @SerializedName("version")
    @Expose
    var appVersion = ""

    @SerializedName("size")
    @Expose
    var size: Long = 0L
}
