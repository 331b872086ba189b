/*
 * Request body listing package names for a wish list, with an optional install flag.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class AddWishApkListReq : BaseReq() {
    @SerializedName("wishApkNameList")
    @Expose
    var wishApkNameList: List<String>? = null

    /**
     * A nullable Boolean has three states: true, false, or unset when left null.
     */
    @SerializedName("isInstall")
    @Expose
    var isInstall: Boolean? = null
}
