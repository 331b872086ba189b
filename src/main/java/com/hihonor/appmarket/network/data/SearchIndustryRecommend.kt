/*
 * Serializable Gson model holding a recommend switch and a package name; @Keep keeps the class and
 * its members through code shrinking.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class SearchIndustryRecommend : Serializable {
    @SerializedName("recommendSwitch")
    @Expose
    var recommendSwitch: Boolean = false

    @SerializedName("recommendPackage")
    @Expose
    var recommendPackage: String = ""
}
