/*
 * Paged request keyed by a user id, with page index and page size as its only other fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable strings, so Gson writes the page numbers as JSON strings; it
 * extends CommunityBaseReq instead of BaseRequestInfo.
 */
data class PrivateLetterReq(
    /**
     * userId
     */
    @SerializedName("userId")
    @Expose
    var userId: String? = null,

    /**
     * pageIndex
     */
    @SerializedName("pageIndex")
    @Expose
    var pageIndex: String? = null,

    /**
     * pageSize
     */
    @SerializedName("pageSize")
    @Expose
    var pageSize: String? = null
) : CommunityBaseReq()
