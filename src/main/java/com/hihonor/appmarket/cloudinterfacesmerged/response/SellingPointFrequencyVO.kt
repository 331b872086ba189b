/*
 * A Gson-mapped, serializable response record with five nullable Int fields, which stay null when
 * the JSON omits their keys. toString prints all five fields on one line for logging.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SellingPointFrequencyVO : Serializable {
    /** 场景 */
    @SerializedName("scene")
    @Expose
    var scene: Int? = null

    /** 类型 */
    @SerializedName("type")
    @Expose
    var type: Int? = null

    /** 频次数 */
    @SerializedName("frequencyNumber")
    @Expose
    var frequencyNumber: Int? = null

    @SerializedName("maxContinuationNum")
    @Expose
    var maxContinuationNum: Int? = null

    @SerializedName("minMarginNum")
    @Expose
    var minMarginNum: Int? = null

    /**
     * The leading newline makes each element of a logged List of these records start on its own
     * line.
     */
    override fun toString(): String = "\n scene=$scene type=$type" +
            " frequencyNumber=$frequencyNumber maxContinuationNum=$maxContinuationNum minMarginNum=$minMarginNum"
}
