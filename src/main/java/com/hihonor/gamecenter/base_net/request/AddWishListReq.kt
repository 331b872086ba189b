/*
 * Gson request body for a wish list entry: package name, install flag, description and picture
 * list.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class AddWishListReq(
    @Expose
    @SerializedName("wishApkName")
    var wishApkName: String? = null,

    @Expose
    @SerializedName("isInstall")
    var isInstall: Boolean? = null,

    /**
     * desc
     */
    @Expose
    @SerializedName("desc")
    var desc: String? = null,

    @Expose
    @SerializedName("pics")
    var pics: List<String>? = null
) : BaseRequestInfo()
