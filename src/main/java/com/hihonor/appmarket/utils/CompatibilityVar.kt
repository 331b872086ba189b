/*
 * Holds CPU ABI details in a Serializable model. Gson uses the serialized names as the JSON keys,
 * and these differ from the Kotlin property names.
 */
package com.hihonor.appmarket.utils

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 兼容性变量模型
 */
@Keep
class CompatibilityVar : Serializable {
    @SerializedName("cpuAbi")
    @Expose
    var abi: String? = null

    @SerializedName("cpuAbilist")
    @Expose
    var abiList: String? = null

    @SerializedName("hasHCore")
    @Expose
    var hasXmsCore = 0

    /**
     * The default -1 matches the value CpuAbiUtil uses when the property is missing or unreadable.
     */
    @SerializedName("bintranslatorEnable")
    @Expose
    var abiCompatFlag = -1
}
