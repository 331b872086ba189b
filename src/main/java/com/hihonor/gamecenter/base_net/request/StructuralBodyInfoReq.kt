/*
 * Gson request body that carries a uri plus request and response payloads as plain strings. The
 * nested StructuralRequestBean describes one HTTP call by headers, body, method, port and URL, and
 * is java.io.Serializable.
 */
package com.hihonor.gamecenter.base_net.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import java.io.Serializable

@Keep
class StructuralBodyInfoReq : BaseRequestInfo() {
    @Expose
    @SerializedName("uri")
    var uri: String = ""

    @Expose
    @SerializedName("request")
    var request: String? = null

    @Expose
    @SerializedName("response")
    var response: String? = null

    /**
     * The text names only uri, request and response, so any fields inherited from BaseRequestInfo
     * are left out.
     */
    override fun toString(): String {
        return "StructuralBodyInfoReq(uri='$uri', request=$request, response=$response)"
    }

    @Keep
    class StructuralRequestBean : Serializable {

        /**
         * headers has type Any, so Gson writes whatever object is assigned here.
         */
        @Expose
        @SerializedName("headers")
        var headers: Any? = null

        @Expose
        @SerializedName("body")
        var body: String? = null

        @Expose
        @SerializedName("method")
        var method: String? = null

        @Expose
        @SerializedName("port")
        var port: Int? = null

        @Expose
        @SerializedName("requestUrl")
        var requestUrl: String? = null
    }
}
