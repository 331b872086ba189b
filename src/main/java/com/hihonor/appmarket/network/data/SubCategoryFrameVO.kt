/*
 * Serializable Gson model for one third-level category entry; a missing thirdCateId or
 * thirdCateName keeps 0 or the empty string.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class SubCategoryFrameVO : Serializable {
    @SerializedName("thirdCateId")
    @Expose
    var thirdCateId: Long = 0

    @SerializedName("thirdCateName")
    @Expose
    var thirdCateName: String = ""
}
