/*
 * Request body listing the wish-list ids to delete, sent under JSON key "wishIds" with
 * BaseRequestInfo's fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class DelWishListReq(
    @Expose
    @SerializedName("wishIds")
    var wishIds: List<Int>? = null,
) : BaseRequestInfo() {
    /**
     * Prints only wishIds, not any inherited fields.
     */
    override fun toString(): String {
        return "DelWishListReq(wishIds=$wishIds)"
    }
}
