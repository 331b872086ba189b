/*
 * Gson request body adding country and package name to BaseRequestInfo's fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class AccountServReq(
    /**
     * country
     */
    @Expose
    @SerializedName("country")
    var country: String? = null,

    /**
     * packageName
     */
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null
) : BaseRequestInfo()
