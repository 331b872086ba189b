/*
 * Gson envelope pairing a nullable code and message with a typed payload that stays null when
 * absent.
 */
package com.hihonor.gamecenter.bu_h5.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class H5ResultBean<T>(
    @SerializedName("code") @Expose var code: Int?,
    @SerializedName("msg") @Expose var msg: String?,
    @SerializedName("data") @Expose var data: T? = null
) {

}
