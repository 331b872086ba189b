/*
 * Pairs the category payload, read from the "ass" key, with categoryOffset, which has no key
 * annotation.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CategoryInfoVO :
    Serializable {
    var categoryOffset = 0

    @SerializedName("ass")
    var ass: CategoryAssInfo? = null

}
