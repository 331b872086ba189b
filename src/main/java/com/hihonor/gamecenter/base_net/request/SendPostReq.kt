/*
 * Nullable request fields that extend CommunityBaseReq, each bound by Gson to a JSON key with its
 * own name. isCircle defaults to false, source defaults to the string "1", and every other field
 * starts null.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Because the fields are var, a caller can set only the ones it needs after construction.
 */
data class SendPostReq(
    @Expose
    @SerializedName("isCircle")
    var isCircle: Boolean? = false,
    @Expose
    @SerializedName("source")
    var source: String? = "1",
    @Expose
    @SerializedName("forumMode")
    var forumMode: String? = null,
    @Expose
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @Expose
    @SerializedName("forumId")
    var forumId: String? = null,
    @Expose
    @SerializedName("doSort")
    var doSort: String? = null,
    @Expose
    @SerializedName("bannerType")
    var bannerType: Int? = null,
    @Expose
    @SerializedName("relatedItemId")
    var relatedItemId: Int? = null,
    @Expose
    @SerializedName("isSubAuth")
    var isSubAuth: Int? = null
) : CommunityBaseReq()
