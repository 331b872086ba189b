/*
 * Adds a typed, nullable payload, read from JSON key data, to the shared response fields.
 */
package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommonDataResponse<T>: BaseResponseInfo(), Serializable {
    @Expose
    @SerializedName("data")
    var data: T? = null
}
