/*
 * Gson-mapped name and value pair of one AB experiment policy.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * AB实验策略项
 */
@Keep
class AbExpPolicy : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("value")
    @Expose
    var value: String? = ""

    /**
     * Both fields are quoted, so a null field prints as null inside the quotes.
     */
    override fun toString(): String {
        return "AbExpPolicy(name='$name', value='$value')"
    }
}
