/*
 * Gson data class holding a nullable order type and apply ID; both default to null, giving a
 * no-argument constructor.
 */
package com.hihonor.appmarket.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotInstallOrderInfo(
    @Expose
    @SerializedName("orderType")
    var orderType: Int? = null,

    @Expose
    @SerializedName("applyId")
    var applyId: Long? = null
)
