/*
 * Holds the ProductsBean list that AvaliableGoodsListResp reads from its data key.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvaliableGoodsList(
    @Expose
    @SerializedName("products") var products: List<ProductsBean>? = null
)
