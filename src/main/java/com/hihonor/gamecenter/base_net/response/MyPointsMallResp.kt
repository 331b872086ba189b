/*
 * Holds one url read from the "url" key; the class is open and Serializable.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class MyPointsMallResp : Serializable {
    @SerializedName("url")
    @Expose
    var url: String? = null


}
