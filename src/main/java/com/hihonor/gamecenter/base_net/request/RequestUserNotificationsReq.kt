/*
 * Holds a select type, string paging values and an optional array of notify types for a user
 * notification request.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class holding an Array, equals and hashCode compare notifyTypes by reference, not by
 * its contents.
 */
data class RequestUserNotificationsReq(
    @Expose
    @SerializedName("selectType")
    var selectType: String? = null,

    @Expose
    @SerializedName("pageIndex")
    var pageIndex: String? = null,

    @Expose
    @SerializedName("pageSize")
    var pageSize: String? = null,

    @Expose
    @SerializedName("notifyTypes")
    var notifyTypes: Array<String>? = null
) : CommunityBaseReq() {
    companion object {
        /**
         * A string value that can go into notifyTypes, whose elements are strings.
         */
        const val NOTIFY_TYPES_FOR_YOU = "0"
    }
}
