/*
 * Community search result in which Gson reads topics and a topic total, kept as a string, from
 * JSON.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.SearchPostResponseBean

data class SearchResp(
    @Expose
    @SerializedName("topics")
    var topics: ArrayList<SearchPostResponseBean>? = null,
    @Expose
    @SerializedName("totalTopics")
    var totalTopics: String? = null,
    var searchKey: String? = null,
) : CommunityBaseResp()
