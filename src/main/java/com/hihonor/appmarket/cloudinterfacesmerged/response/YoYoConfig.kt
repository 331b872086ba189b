/*
 * A Gson-mapped configuration record whose six fields all stay null when the JSON leaves them out.
 * frequency and dp arrive as strings, and cardThreshold as a Long.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @ClassName YoYoConfig
 * @Description yoyo配置
 */
class YoYoConfig {

    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("cardType")
    @Expose
    var cardType: Int? = null

    /**
     * The Kotlin name differs from the JSON key, so only the SerializedName value ties them
     * together during parsing.
     */
    @SerializedName("minimumValue")
    @Expose
    var minimum_value: Int? = null

    @SerializedName("frequency")
    @Expose
    var frequency: String? = null

    @SerializedName("cardThreshold")
    @Expose
    var cardThreshold: Long? = null

    @SerializedName("dp")
    @Expose
    var dp: String? = null
}
