/*
 * Paged request with the same three fields and JSON keys as PrivateLetterReq, also based on
 * CommunityBaseReq.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Page index and size are held as nullable strings, not numbers, and every field is null until it
 * is set.
 */
data class PrivateLetterUsersReq(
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
