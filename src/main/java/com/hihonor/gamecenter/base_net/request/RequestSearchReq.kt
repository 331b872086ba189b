/*
 * Holds the parameters of a community search request, each written by Gson under the JSON name in
 * its annotation; paging values are strings, not numbers.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * needImgMeta is the only non-null field and defaults to 1; every other field stays null until the
 * caller sets it.
 */
data class RequestSearchReq(

    @Expose
    @SerializedName("searchKey")
    var searchKey: String? = null,

    @Expose
    @SerializedName("searchType")
    var searchType: String? = null,

    @Expose
    @SerializedName("pageIndex")
    var pageIndex: String? = null,

    @Expose
    @SerializedName("pageSize")
    var pageSize: String? = null,

    @Expose
    @SerializedName("forumId")
    var forumId: String? = null,

    @Expose
    @SerializedName("needImgMeta")
    var needImgMeta: Int = 1,

    ) : CommunityBaseReq()
