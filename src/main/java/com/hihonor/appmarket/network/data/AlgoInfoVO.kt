/*
 * Gson-mapped algorithm details for a request: request, algorithm, trace and strategy ids plus
 * algorithm info and properties, all kept as strings.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 算法信息
 *
 */
@Keep
class AlgoInfoVO : Serializable {

    /**
     * 请求id
     */
    @SerializedName("reqId")
    @Expose
    var reqId: String? = null

    /**
     * 算法id
     */
    @SerializedName("algoId")
    @Expose
    var algoId: String? = null

    /**
     * 算法唯一标识id
     */
    @SerializedName("algoTraceId")
    @Expose
    var algoTraceId: String? = null

    /**
     * 策略id
     */
    @SerializedName("strategyId")
    @Expose
    var strategyId: String? = null

    /**
     * 算法信息
     */
    @SerializedName("algoInfo")
    @Expose
    var algoInfo: String? = null

    /**
     * 算法属性
     */
    @SerializedName("algoProperties")
    @Expose
    var algoProperties: String? = null

    /**
     * Maps the flowTypeFinal key as a nullable string, which stays null when the JSON lacks it;
     * all fields follow this null default.
     */
    @SerializedName("flowTypeFinal")
    @Expose
    var flowTypeFinal:String? = null

}
