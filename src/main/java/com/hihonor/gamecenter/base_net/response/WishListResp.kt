package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WishListBean
import java.io.Serializable

/**
 * Implements Serializable, so each WishListBean in wishList must be serializable too, or Java
 * serialization fails.
 */
data class WishListResp(

    @Expose
    @SerializedName("isDelete")
    var isDelete: Boolean = false,
    @Expose
    @SerializedName("wishList")
    var wishList: List<WishListBean>? = null

) : BaseResponseInfo(), Serializable
