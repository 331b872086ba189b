/*
 * Gson-mapped, Serializable pair of a position, empty by default, and an optional list of integer
 * factors.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Decision factors info
 */
@Keep
class DecisionFactorsInfo : Serializable {
    
    @SerializedName("position")
    var position: String = ""
    
    @SerializedName("factors")
    var factors: List<Int>? = null
    
}
