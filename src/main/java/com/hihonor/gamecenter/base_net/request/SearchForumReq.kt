/*
 * Forum search request; unless set, searchKey is null, paging starts at index 1, and each page
 * asks for 100 items.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchForumReq(
    @Expose
    @SerializedName("searchKey")
    var searchKey:String?=null,

    @Expose
    @SerializedName("pageIndex")
    var pageIndex:Int = 1,

    @Expose
    @SerializedName("pageSize")
    var pageSize:Int = 100
):CommunityBaseReq()
