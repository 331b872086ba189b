/*
 * Request body that Gson serializes with an Int under the key soucre and a uid string.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * This is a plain class, so it has no generated equals, hashCode or toString, and soucre defaults
 * to 1.
 */
class UploadNativeAndroidIdentifierReq(
        @SerializedName("soucre")
        @Expose var soucre: Int = 1,
        @SerializedName("uid")
        @Expose var uid: String = ""
): BaseRequestInfo() {
}
